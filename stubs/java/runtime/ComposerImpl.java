package runtime;

/**
 * Stand-in for Compose's ComposerImpl (readable name); implemented by runtime.UiComposer.
 */
public interface ComposerImpl {
    void startReplaceableGroup(int key);

    void end(boolean isNode);

    Object rememberedValue();

    void updateRememberedValue(Object value);
}
