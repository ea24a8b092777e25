package app.chat;

/**
 * Click on an item of the provider form's protocol menu: the protocol key becomes the form's protocol and the menu
 * closes.
 */
public final class ProtocolSelectAction implements h3.a_2 {
    public final String protocol;
    public final G.c0_2 protocolState;
    public final G.c0_2 menuExpanded;

    public ProtocolSelectAction(String protocol, G.c0_2 protocolState, G.c0_2 menuExpanded) {
        this.protocol = protocol;
        this.protocolState = protocolState;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public final Object a() {
        this.protocolState.setValue(this.protocol);
        this.menuExpanded.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
