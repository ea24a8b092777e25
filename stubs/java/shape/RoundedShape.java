package shape;

/**
 * Stand-in for Compose's RoundedCornerShape of four corner sizes (readable name).
 */
public class RoundedShape extends v.d_2 {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public RoundedShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        super(topStart.size);
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    public RoundedShape(float radius) {
        this(new CornerSize(radius), new CornerSize(radius), new CornerSize(radius), new CornerSize(radius));
    }
}
