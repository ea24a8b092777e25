/*
 * On invocation, sends onChange the stored value moved one step down or up according to direction,
 * and returns Unit; the fields are final, so repeated calls send the same number.
 */
package app.chat;

public final class CounterStep implements h3.a_2 {
    public final int direction;
    public final h3.c_2 onChange;
    public final int value;

    public CounterStep(int value, int direction, h3.c_2 onChange) {
        this.direction = direction;
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object a() {
        // direction 0 steps down, any other steps up
        switch (this.direction) {
            case 0:
                this.onChange.g(Integer.valueOf(this.value - 1));
                break;
            default:
                // With value 5, a direction of 1 or -1 sends 6; Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                this.onChange.g(Integer.valueOf(this.value + 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
