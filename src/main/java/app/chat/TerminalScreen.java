/*
 * Emulates a character grid driven by terminal output: text arrives through putChar and lineFeed,
 * and when a CSI final byte arrives applyControlSequence parses the parameters gathered in
 * escapeBuffer and runs the command. renderText turns scrollback history plus the grid into plain
 * text. Each cell holds one string, and a wide glyph takes its cell plus an empty placeholder to
 * its right, which clearCell and normalizeRow keep paired. A non-null savedCells marks the
 * alternate screen: it holds the main grid, turns off history and is resized along with cells.
 * reset, renderText and resize are synchronized, while the other mutators are not.
 */
package app.chat;

import static kotlin.ranges.RangesKt.coerceIn;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArrayDeque;

/// # 终端控制序列模拟器
/// ## 功能说明
/// 简单的终端模拟器，处理终端控制序列，支持：
/// - 光标移动 (CSI A/B/C/D/H/f)
/// - 清屏和清行 (CSI J/K)
/// - 字符插入/删除 (CSI P/@/X)
/// - 滚动区域 (CSI r)
/// - 属性设置 (CSI m)，目前只忽略
/// - 备用屏幕 (CSI ?1049h/l)
/// ## 滚动历史
/// - 行被截断到上方时自动保存到历史缓冲区
/// - 最多保存 1000 行历史
/// - 备用屏幕模式不保存历史
/// ## 宽字符处理
/// - CJK 字符占用 2 列
/// - 空字符串表示宽字符的占位单元格
/// - 正确处理插入、删除、覆盖等操作
/// ## 模式说明
/// - 普通模式：维护主屏幕和滚动历史
/// - 备用屏幕模式：切换到备用缓冲区，不保存历史

public final class TerminalScreen {


    /**
     * Grid size, which resize updates together with both grids; every row array in cells is
     * expected to be exactly width long.
     */
    public int width = 80;
    public int height = 24;
    public String[][] cells;                        // 当前屏幕内容，每行是字符数组
    public String[][] savedCells;                   // 备用屏幕模式下保存的主屏幕
    public PrimaryCursor savedCursor;               // 备用屏幕模式下保存的主屏幕光标数据
    /**
     * Trimmed lines that scrolled off the top of a full-screen region, oldest first; scrollUp caps
     * it at 1000.
     */
    public final ArrayDeque<String> history;
    public final StringBuilder escapeBuffer;        // 控制序列缓冲区

    public int cursorRow;                           // 光标行（0-indexed）
    public int cursorCol;                           // 光标列（0-indexed）
    public int savedRow;                            // 保存的光标行（CSI s）
    public int savedCol;                            // 保存的光标列（CSI s）
    public int scrollTop;                           // 滚动区域上边界
    public int scrollBottom;                        // 滚动区域下边界
    public int insertMode;
    public boolean pendingWrap;                     // 上个字符落在行尾，下一个普通字符要换行后再写
    public Character lastChar;

    /**
     * Starts as an 80x24 grid of spaces, with the scroll region covering every row.
     */
    public TerminalScreen() {
        cells = new ArrayList<String[]>(height) {{
            for (int r = 0; r < height; r++) {
                String[] row = new String[width];
                for (int c = 0; c < width; c++) row[c] = " ";
                add(row);
            }
        }}.toArray(new String[0][]);
        history = new ArrayDeque<>();
        escapeBuffer = new StringBuilder();
        scrollBottom = height - 1;
    }

    // 清除光标所在行 from..to 列（自动裁剪到行内）
    public static void clearLineRange(TerminalScreen screen, int from, int to) {
        int rows = screen.height;
        int row = screen.cursorRow;
        if (row >= 0 && row < rows) {
            if (from < 0) from = 0;
            int lastCol = screen.width - 1;
            if (to > lastCol) to = lastCol;
            for (int col = from; col <= to; col++) screen.clearCell(screen.cursorRow, col);
        }
    }

    // 取第 index 个参数，缺省或不大于 0 时为 1
    public static int paramOrDefault(int index, ArrayList<Integer> params) {
        // For "5;" the params are [5, 0], so index 1 yields 1, and index 2 is out of range and
        // also yields 1; CSI H uses this for its 1-based column.
        int value = index >= 0 && index < params.size() ? params.get(index) : 1;
        return value > 0 ? value : 1;
    }

    /**
     * A string counts as wide when its first code point falls in one of these half-open ranges or
     * is at least 127744; the empty placeholder is never wide.
     */
    public static boolean isWide(String s) {
        if (s.length() == 0) return false;
        int cp = s.codePointAt(0);
        return 4352 <= cp && cp < 4448 || 11904 <= cp && cp < 42192
                || 44032 <= cp && cp < 55204 || 63744 <= cp && cp < 64256
                || 65040 <= cp && cp < 65136 || 65281 <= cp && cp < 65377
                || 65504 <= cp && cp < 65511 || cp >= 127744;
    }

    // 修复行内不成对的宽字符和占位单元格
    public static void normalizeRow(String[] row) {
        // For ["X", "", " "], "X" is not wide, so the lone placeholder at index 1 becomes a space;
        // a wide glyph in the last column has no room for a placeholder and also becomes a space.
        int i = 0;
        while (i < row.length) {
            if (row[i].length() == 0) {
                row[i] = " ";
            } else if (isWide(row[i])) {
                int next = i + 1;
                if (next < row.length && row[next].length() == 0) {
                    i += 2;
                    continue;
                }
                row[i] = " ";
            }
            i++;
        }
    }

    // 按新尺寸复制屏幕内容，超出部分丢弃，不足部分补空格
    public static String[][] resizeCells(int rows, int cols, TerminalScreen screen, String[][] source) {
        // Copies the overlapping top-left block into a fresh grid of spaces, then repairs pairs
        // cut at the new edge: shrinking to 40 columns with a wide glyph in columns 39 and 40
        // leaves column 39 without its placeholder, so it becomes a space.
        String[][] result = new String[rows][];
        for (int r = 0; r < rows; r++) {
            String[] row = new String[cols];
            for (int c = 0; c < cols; c++) row[c] = " ";
            result[r] = row;
        }
        int copyRows = Math.min(source.length, rows);
        for (int r = 0; r < copyRows; r++) {
            int copyCols = Math.min(source[r].length, cols);
            for (int c = 0; c < copyCols; c++) result[r][c] = source[r][c];
        }
        for (int r = 0; r < rows; r++) normalizeRow(result[r]);
        return result;
    }


    
    /**
     * Rebuilds the grid at the current width and height, keeping the size, and drops savedCells
     * without restoring it, which leaves the alternate screen and discards the main screen's
     * contents.
     */
    public synchronized void reset() {
        // 重置屏幕和状态
        cells = new ArrayList<String[]>(height) {{
            for (int r = 0; r < height; r++) {
                String[] row = new String[width];
                for (int c = 0; c < width; c++) row[c] = " ";
                add(row);
            }
        }}.toArray(new String[0][]);
        savedCells = null;
        savedCursor = null;
        history.clear();
        cursorRow = 0;
        cursorCol = 0;
        savedRow = 0;
        savedCol = 0;
        scrollTop = 0;
        scrollBottom = height - 1;
        insertMode = 0;
        escapeBuffer.setLength(0);
        pendingWrap = false;
        lastChar = null;
    }

    // 清除单元格，同时清掉与之配对的宽字符或占位单元格
    public void clearCell(int row, int col) {
        // A placeholder clears the wide glyph to its left, and a wide glyph clears its placeholder
        // to the right, so no half of a pair is left behind; a placeholder in column 0 is simply
        // replaced.
        String[] line = cells[row];
        if (line[col].length() == 0 && col > 0) {
            line[col - 1] = " ";
        } else if (isWide(line[col])) {
            int next = col + 1;
            if (next < line.length && line[next].length() == 0) {
                line[next] = " ";
            }
        }
        line[col] = " ";
    }

    public void scrollUp() {
        // 当顶行滚过边界时，保存到历史
        if (scrollTop == 0 && scrollBottom == height - 1 && savedCells == null) {
            String line = String.join("", cells[0]).trim();
            // 最多保留 1000 行历史
            history.addLast(line);
            while (history.getSize() > 1000) history.removeFirst();
        }
        // 将滚动区域内的行向上移动
        // 最后一行为清空
        for (int r = scrollTop; r < scrollBottom; r++) cells[r] = cells[r + 1];
        String[] lastRow = new String[width];
        for (int c = 0; c < width; c++) lastRow[c] = " ";
        cells[scrollBottom] = lastRow;
    }

    public void insertLine() {
        // 将滚动区域内的行向下移动，并在顶部插入空行
        // 最底行丢弃
        for (int r = scrollBottom; r > scrollTop; r--) cells[r] = cells[r - 1];
        String[] blank = new String[width];
        for (int c = 0; c < width; c++) blank[c] = " ";
        cells[scrollTop] = blank;
    }

    public List<String> applyControlSequence(char cmd) {
        List<String> responses = List.of();
        // escapeBuffer holds the text between CSI and the final byte; this method reads it but
        // does not clear it.
        String body = escapeBuffer.toString();
        boolean isPrivate = body.startsWith("?");
        // 去掉私有标记后按 ';' 拆分；非数字参数记为 0，数值上限 10000
        String[] parts = (isPrivate ? body.substring(1) : body).split(";", -1);
        ArrayList<Integer> params = new ArrayList<>(parts.length);
        for (String part : parts) {
            int value = 0;
            for (int i = 0; i < part.length(); i++) {
                char ch = part.charAt(i);
                if (ch < '0' || ch > '9') {
                    value = 0;
                    break;
                }
                value = Math.min(10000, ch - '0' + value * 10);
            }
            params.add(value);
        }

        // p1 turns a missing or 0 value into 1, and p2 turns it into height, the full-screen
        // default for DECSTBM; "5" on 24 rows gives p1 5 and p2 24.
        int p1 = params.isEmpty() || params.get(0) == 0 ? 1 : params.get(0);
        int p2 = params.size() < 2 || params.get(1) == 0 ? height : params.get(1);

        switch (cmd) {
            case 'A': cursorRow = coerceIn(cursorRow - p1, 0, height - 1); break;
            case 'B': cursorRow = coerceIn(cursorRow + p1, 0, height - 1); break;
            case 'C': cursorCol = coerceIn(cursorCol + p1, 0, width - 1); break;
            case 'D': cursorCol = coerceIn(cursorCol - p1, 0, width - 1); break;
            case 'E': cursorRow = coerceIn(cursorRow + p1, 0, height - 1); cursorCol = 0; break;
            case 'F': cursorRow = coerceIn(cursorRow - p1, 0, height - 1); cursorCol = 0; break;
            case 'G': cursorCol = coerceIn(p1 - 1, 0, width - 1); break;
            // Converts 1-based parameters to 0-based: "3;7" moves the cursor to row 2, column 6,
            // and an empty body moves it to 0,0.
            case 'H', 'f': cursorRow = coerceIn(p1 - 1, 0, height - 1); cursorCol = coerceIn(paramOrDefault(1, params) - 1, 0, width - 1); break;
            case '`': cursorCol = coerceIn(p1 - 1, 0, width - 1); break;  // HPA
            case 'd': cursorRow = coerceIn(p1 - 1, 0, height - 1); break; // VPA
            case 'a': cursorCol = coerceIn(cursorCol + p1, 0, width - 1); break;  // HPR
            case 'r': // DECSTBM - 设置滚动区域
                // "1;24" on 24 rows sets the region to 0..23; "10;5" and "5;5" are rejected and
                // leave both the region and the cursor unchanged. A valid region moves the cursor
                // to the screen's top-left corner, not the region's.
                int top = coerceIn(p1 - 1, 0, height - 1);
                int bottom = coerceIn(p2 - 1, 0, height - 1);
                if (top < bottom) {
                    scrollTop = top;
                    scrollBottom = bottom;
                    cursorRow = 0;
                    cursorCol = 0;
                }
                break;
            case 'K': // EL
                // get(0) cannot fail because params is never empty; an empty parameter means mode
                // 0, and other modes do nothing.
                switch (params.get(0)) {
                    case 0: // 从光标到行尾
                        clearLineRange(this, cursorCol, width - 1);
                        break;
                    case 1: // 从行首到光标
                        clearLineRange(this, 0, cursorCol);
                        break;
                    case 2: // 整行
                        clearLineRange(this, 0, width - 1);
                        break;
                }

                break;
            case 'J': // ED
                switch (params.get(0)) {
                    case 0: // 从光标到屏幕末尾
                        // Mode 0 clears the rest of the cursor row, then gives every row below it
                        // a fresh blank array; mode 1 does the same for the part above the cursor.
                        clearLineRange(this, cursorCol, width - 1);
                        for (int r = cursorRow + 1; r < height; r++) {
                            String[] row = new String[width];
                            for (int c = 0; c < width; c++) row[c] = " ";
                            cells[r] = row;
                        }
                        break;
                    case 1: // 从屏幕开头到光标
                        clearLineRange(this, 0, cursorCol);
                        for (int r = 0; r < cursorRow; r++) {
                            String[] row = new String[width];
                            for (int c = 0; c < width; c++) row[c] = " ";
                            cells[r] = row;
                        }
                        break;
                    case 2: // 整屏
                    // Mode 3 also empties the scrollback; the cursor and the scroll region are
                    // left as they are.
                    case 3:
                        String[][] newCells = new String[height][];
                        for (int r = 0; r < height; r++) {
                            String[] row = new String[width];
                            for (int c = 0; c < width; c++) row[c] = " ";
                            newCells[r] = row;
                        }
                        cells = newCells;
                        if (params.get(0) == 3) history.clear();
                        break;
                }

                break;
            case 's': // 保存光标
                savedRow = cursorRow;
                savedCol = cursorCol;
                break;
            case 'u': // 恢复光标
                // Clamped because a resize may have shrunk the screen since the position was saved
                // with CSI s.
                cursorRow = coerceIn(savedRow, 0, height - 1);
                cursorCol = coerceIn(savedCol, 0, width - 1);
                break;
            case 'L': // 插入行
                // Acts only when the cursor is inside the scroll region. The count is capped at
                // the rows left down to the region's bottom, so a cursor at 20 with bottom 23
                // turns "10L" into 4, and rows pushed past the bottom are dropped.
                if (scrollTop <= cursorRow && cursorRow <= scrollBottom) {
                    p1 = coerceIn(p1, 0, scrollBottom - cursorRow + 1);
                    for (int i = scrollBottom; i >= cursorRow + p1; i--) cells[i] = cells[i - p1];
                    for (int i = cursorRow; i < cursorRow + p1; i++) {
                        String[] blank = new String[width];
                        for (int c = 0; c < width; c++) blank[c] = " ";
                        cells[i] = blank;
                    }
                }
                break;
            case 'M': // 删除行
                if (scrollTop <= cursorRow && cursorRow <= scrollBottom) {
                    p1 = coerceIn(p1, 0, scrollBottom - cursorRow + 1);
                    // With the cursor at 20, bottom 23 and "2M", rows 22 and 23 move up to 20 and
                    // 21, and rows 22 and 23 become blank.
                    for (int i = cursorRow; i <= scrollBottom - p1; i++) cells[i] = cells[i + p1];
                    for (int i = scrollBottom - p1 + 1; i <= scrollBottom; i++) {
                        String[] blank = new String[width];
                        for (int c = 0; c < width; c++) blank[c] = " ";
                        cells[i] = blank;
                    }
                }
                break;
            case 'h': // SM - 设置模式
            case 'l': // RM - 重置模式
                if (isPrivate && !params.isEmpty()) {
                    // Modes 1049, 47 and 1047 are handled the same way, and the break after the
                    // first of them ends the loop, so later parameters are ignored.
                    for (int mode : params) {
                        // 检查是否是使用备用屏幕
                        if (mode == 1049 || mode == 47 || mode == 1047) {
                            // The null check makes a repeated enter do nothing, so the first saved
                            // main screen is kept. Entering stores pendingWrap, the cursor and the
                            // CSI s position in a PrimaryCursor, then starts a blank grid with all
                            // of them reset; the scroll region is not reset.
                            if (cmd == 'h' && savedCells == null) {
                                // 切换到备用屏幕，保留主屏幕供恢复
                                savedCells = cells;
                                savedCursor = new PrimaryCursor(
                                    pendingWrap,
                                    cursorRow,
                                    cursorCol,
                                    savedRow,
                                    savedCol
                                );
                                cells = new ArrayList<String[]>(height) {{
                                    for (int r = 0; r < height; r++) {
                                        String[] row = new String[width];
                                        for (int c = 0; c < width; c++) row[c] = " ";
                                        add(row);
                                    }
                                }}.toArray(new String[0][]);
                                cursorRow = 0;
                                cursorCol = 0;
                                savedRow = 0;
                                savedCol = 0;
                                pendingWrap = false;
                            } else if (cmd == 'l' && savedCells != null) {
                                // 退出备用屏幕，恢复主屏幕和位置
                                PrimaryCursor saved = savedCursor;
                                cells = savedCells;
                                savedCells = null;
                                savedCursor = null;
                                // The saved values are clamped because a resize may have happened
                                // while the alternate screen was shown; the scroll region goes
                                // back to full screen.
                                cursorRow = coerceIn(saved.row(), 0, height - 1);
                                cursorCol = coerceIn(saved.column(), 0, width - 1);
                                savedRow = coerceIn(saved.savedRow(), 0, height - 1);
                                savedCol = coerceIn(saved.savedColumn(), 0, width - 1);
                                pendingWrap = saved.pendingWrap();
                                scrollTop = 0;
                                scrollBottom = height - 1;
                            }
                            break;
                        }
                    }
                }
                break;
            case 'n': // DSR
                if (params.get(0) == 6) {
                    // Reports a 1-based position, so row 0, column 4 gives ESC[1;5R. Replies are
                    // returned to the caller, and commands without a reply return an empty list.
                    responses = List.of("\u001b[" + (cursorRow + 1) + ";" + (cursorCol + 1) + "R");
                } else if (params.get(0) == 5) {
                    responses = List.of("\u001b[0n");
                }
                break;
            case 'P': // DCH - 删除字符
                // With width 80, the cursor at 78 and "5P", the count becomes 2 and columns 78 and
                // 79 are blanked; the shift can split wide pairs, which normalizeRow then repairs.
                p1 = coerceIn(p1, 0, width - cursorCol);
                for (int i = cursorCol; i < width - p1; i++) cells[cursorRow][i] = cells[cursorRow][i + p1];
                for (int i = width - p1; i < width; i++) cells[cursorRow][i] = " ";
                normalizeRow(cells[cursorRow]);
                break;
            case 'X': // ECH - 擦除字符
                // Clears cells without shifting any; the clamp keeps the range inside the row.
                p1 = coerceIn(p1, 0, width - cursorCol);
                if (p1 > 0) clearLineRange(this, cursorCol, cursorCol + p1 - 1);
                break;
            case 'S': // SU - 向上滚动
                // Each step goes through scrollUp, so lines leaving a full-screen region still
                // reach history; the count is capped at height.
                p1 = coerceIn(p1, 0, height);
                for (int i = 0; i < p1; i++) scrollUp();
                break;
            case 'T': // SD - 向下滚动
                p1 = coerceIn(p1, 0, height);
                for (int i = 0; i < p1; i++) insertLine();
                break;
            case '@': // ICH - 插入字符
                p1 = coerceIn(p1, 0, width - cursorCol);
                // Shifts from the right end so that no cell is overwritten before it is moved;
                // cells pushed past the right edge are lost.
                for (int i = width - 1; i >= cursorCol + p1; i--) cells[cursorRow][i] = cells[cursorRow][i - p1];
                for (int i = cursorCol; i < cursorCol + p1; i++) cells[cursorRow][i] = " ";
                normalizeRow(cells[cursorRow]);
                break;
            case 'c': // DA - 设备属性
                responses = List.of("\u001b[?1;2c");
                break;
        }
        // Only the cursor-positioning commands in this list cancel a pending wrap; erase, insert
        // and scroll commands leave it set.
        if ("ABCDEFGHfda`ur".indexOf(cmd) >= 0) pendingWrap = false;
        return responses;
    }

    // 换行：在滚动区域底部时滚屏，否则光标下移
    public void lineFeed() {
        // A cursor below the region's bottom moves down to the last row and then stays there
        // without scrolling; the column is never changed.
        pendingWrap = false;
        int row = cursorRow;
        if (row == scrollBottom) {
            scrollUp();
        } else {
            row++;
            cursorRow = coerceIn(row, 0, height - 1);
        }
    }

    public void putChar(String s) {
        // Only the first code point of s decides its category and its width.
        int type = Character.getType(s.codePointAt(0));
        if (type != Character.NON_SPACING_MARK && type != Character.COMBINING_SPACING_MARK) {
            // 宽字符占两列，只有一列宽时用替换字符显示
            boolean wide = isWide(s) && width > 1;
            // A wide glyph arriving at column 79 of 80 cannot fit, so the cursor wraps to column 0
            // of the next line first; a wrap left pending by the previous character also happens
            // here, not when that character was written.
            if (pendingWrap || wide && cursorCol == width - 1) {
                cursorCol = 0;
                lineFeed();
            }
            clearCell(cursorRow, cursorCol);
            if (wide) {
                clearCell(cursorRow, cursorCol + 1);
            }
            // On a one-column screen wide is false, so a wide glyph is stored as U+FFFD in a
            // single cell.
            cells[cursorRow][cursorCol] = isWide(s) && width == 1 ? "\ufffd" : s;
            if (wide) {
                cells[cursorRow][cursorCol + 1] = "";
            }
            cursorCol += wide ? 2 : 1;
            // A wide glyph written at column 78 of 80 leaves cursorCol at 80, so the cursor is
            // parked at 79 with pendingWrap set, and the next character wraps.
            if (cursorCol >= width) {
                cursorCol = width - 1;
                pendingWrap = true;
            }
            return;
        }
        // 组合标记附加到前一个字符上
        int col = pendingWrap ? cursorCol : cursorCol - 1;
        if (col < 0) {
            return;
        }
        if (cells[cursorRow][col].length() == 0 && col > 0) {
            col--;
        }
        String[] row = cells[cursorRow];
        row[col] = row[col] + s;
    }

    public synchronized String renderText() {
        // 备用屏幕模式下不输出历史
        List<String> lines = savedCells == null ? new ArrayList<>(history) : new ArrayList<>();
        for (String[] row : cells) {
            lines.add(String.join("", row).trim());
        }
        return String.join("\n", lines).trim();
    }

    // The screen text the terminal view shows.
    public String getScreenText() {
        return renderText();
    }

    public synchronized void resize(int cols, int rows) {
        // Both dimensions must lie in 1..1000.
        if (1 > cols || cols >= 1001 || 1 > rows || rows >= 1001) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        cells = resizeCells(rows, cols, this, cells);
        // The saved main grid is resized too, so leaving the alternate screen restores a grid of
        // the current size.
        savedCells = savedCells != null ? resizeCells(rows, cols, this, savedCells) : null;
        width = cols;
        height = rows;
        cursorRow = coerceIn(cursorRow, 0, rows - 1);
        cursorCol = coerceIn(cursorCol, 0, width - 1);
        savedRow = coerceIn(savedRow, 0, height - 1);
        savedCol = coerceIn(savedCol, 0, width - 1);
        PrimaryCursor saved = savedCursor;
        PrimaryCursor resized = null;
        if (saved != null) {
            // The saved pendingWrap is cleared, like the live one, because the saved column may no
            // longer be the last column.
            resized = new PrimaryCursor(
                false,
                coerceIn(saved.row(), 0, height - 1),
                coerceIn(saved.column(), 0, width - 1),
                coerceIn(saved.savedRow(), 0, height - 1),
                coerceIn(saved.savedColumn(), 0, width - 1)
            );
        }
        savedCursor = resized;
        scrollTop = 0;
        scrollBottom = height - 1;
        pendingWrap = false;
    }


    public static final TerminalScreenCompanion Companion = new TerminalScreenCompanion();
}
