#!/usr/bin/env python3
"""Puts each AAR's classes.jar into a class folder and writes an R class for it (package from AndroidManifest.xml,
names from R.txt). Maven puts no AAR on a class path, so the build takes their classes this way.

Library resources are not merged into the app, so the ids are only distinct 0x7f values: View.setTag rejects others.
Usage: aars.py AAR_DIR CLASS_DIR R_DIR
"""
import io, os, re, sys, zipfile

aar_dir, class_dir, r_dir = sys.argv[1:4]
type_ids, counters = {}, {}
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith('.aar'):
        continue
    aar = zipfile.ZipFile(os.path.join(aar_dir, name))
    if 'classes.jar' in aar.namelist():
        zipfile.ZipFile(io.BytesIO(aar.read('classes.jar'))).extractall(class_dir)
    if 'R.txt' not in aar.namelist():
        continue
    rows = [l.split(' ', 3) for l in aar.read('R.txt').decode().splitlines() if l.count(' ') >= 2]
    if not rows:
        continue
    pkg = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)
    types = {}
    for row in rows:
        types.setdefault(row[1], []).append(row)
    src = [f'package {pkg};', 'public final class R {']
    for typ, items in types.items():
        type_ids.setdefault(typ, 0x40 + len(type_ids))
        src.append(f'  public static final class {typ} {{')
        for row in items:
            if row[0] == 'int[]':
                size = row[3].count(',') + 1 if row[3].strip('{} ') else 0
                src.append(f'    public static int[] {row[2]} = new int[{size}];')
            elif typ == 'styleable':
                src.append(f'    public static int {row[2]} = 0;')
            else:
                counters[typ] = counters.get(typ, 0) + 1
                src.append(f'    public static int {row[2]} = 0x7f{type_ids[typ]:02x}{counters[typ]:04x};')
        src.append('  }')
    src.append('}')
    folder = os.path.join(r_dir, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(src) + '\n')
