/*
 * Builds a scrollable column form whose fields read from and write to the ValueState objects
 * passed in, so the caller owns all form state and this class only renders it. Each call to e
 * emits or reuses the column node. While model is null, it adds four text fields bound to
 * inputText, titleText, codeText and targetText. It then always adds a hint field with a
 * MaskTransformation and a text button whose action wraps onSend in a FileWriteSpec. An extra
 * masked field and a status line appear only when their states are non-null. Each field's change
 * handler is a StateSetterLambda kept in the composer, so one instance writes back to its own
 * state across passes.
 */
package app.chat;

import activity.ResultStarter;
import composing.ComposableLambdas;
import files.FileWriteSpec;
import helpers.OutlinedCalls;
import input.MaskTransformation;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.Spacings;
import material.ButtonComponents;
import material.ColorLocals;
import material.ColorPalette;
import material.InputFields;
import material.TextComponents;
import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;
import kotlin.Unit;
import runtime.ComposerDefaults;
import runtime.EmptyValue;
import runtime.LocalsMap;
import runtime.NodeUpdater;
import runtime.UiComposer;
import runtime.ValueState;
import scrolling.Scrolls;
import ui.Aligns;
import ui.BaseModifier;
import ui.Modifiers;
import ui.UiModifier;

public final class ChatScreenLambda implements h3.e_2 {
    /**
     * Only tested against null. A null model adds the four extra fields and a non-null one leaves
     * them out; no member of it is read here.
     */
    public final SshProfile model;
    /**
     * Wrapped into the button's click action. When the composer reports a different instance, the
     * action is rebuilt.
     */
    public final ResultStarter onSend;
    public final ValueState inputText;
    public final ValueState titleText;
    public final ValueState codeText;
    public final ValueState targetText;
    public final ValueState hintText;
    /**
     * Drives two things: the button label, which depends only on whether this state is null, and
     * whether the secondaryText field appears.
     */
    public final ValueState errorText;
    public final ValueState secondaryText;
    /**
     * Nullable. A non-null String is shown as a message line at the bottom of the column.
     */
    public final ValueState statusText;

    public ChatScreenLambda(SshProfile model, ResultStarter onSend, ValueState inputText, ValueState titleText, ValueState codeText, ValueState targetText, ValueState hintText, ValueState errorText, ValueState secondaryText, ValueState statusText) {
        this.model = model;
        this.onSend = onSend;
        this.inputText = inputText;
        this.titleText = titleText;
        this.codeText = codeText;
        this.targetText = targetText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.secondaryText = secondaryText;
        this.statusText = statusText;
    }

    @Override
    public final Object e(Object p0, Object p1) {
        UiComposer composer = (UiComposer)p0;
        // With flags 2, 2 & 3 is 2, so nothing is emitted when the composer can skip. Flags 0, 1
        // or 3 always reach the rendering branch.
        if ((((Number)p1).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            // The column's modifier makes it scrollable, using a scroll state remembered through
            // the composer.
            UiModifier modifier = Scrolls.scrollable(BaseModifier.INSTANCE, Scrolls.rememberScroll(composer));
            ColumnPolicy columnMeasurePolicy = ColumnPolicies.create(Spacings.defaultVertical, Aligns.defaultHorizontal, composer, 0);
            int keyHash = composer.compoundKey;
            LocalsMap localMap = composer.currentLocals();
            UiModifier materialized = Modifiers.materialize(composer, modifier);
            NodeConstructor factory = NodeSetters.factory;
            // The node is created only while the composer is inserting and is reused otherwise.
            // The setters below then push the measure policy, locals, key hash and modifier onto
            // it in that order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.update(composer, NodeSetters.measurePolicySetter, columnMeasurePolicy);
            NodeUpdater.update(composer, NodeSetters.localsSetter, localMap);
            NodeSetter keyHashSetter = NodeSetters.keyHashSetter;
            // The key hash is written on insert, or when the remembered value no longer matches
            // the current compound key. An unchanged key therefore causes no node update.
            if (composer.inserting || !i3.j_2.a(composer.remembered(), keyHash)) {
                OutlinedCalls.setKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.update(composer, NodeSetters.modifierSetter, materialized);
            // A fixed-key group around the model check keeps the group structure balanced whether
            // or not the four fields are emitted.
            composer.startGroup(1523301723);
            EmptyValue empty = ComposerDefaults.empty;
            if (this.model == null) {
                ValueState inputState = this.inputText;
                String text = (String)inputState.getValue();
                composer.startGroup(1523303144);
                // Remember pattern used for every field. When the slot still holds the empty
                // sentinel, a new StateSetterLambda for this state is built and stored; otherwise
                // the stored instance is reused.
                Object onInput = composer.remembered();
                if (onInput == empty) {
                    // Kinds 7 to 12 all take the String branch of StateSetterLambda, so each
                    // handler simply writes the typed text into its own state.
                    onInput = new StateSetterLambda(inputState, 7);
                    composer.updateRemembered(onInput);
                }
                h3.c_2 inputChange = (h3.c_2)onInput;
                composer.endGroup(false);
                InputFields.textField(text, inputChange, null, false, false, null, ThemeTokens.inputLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1572912, 0, 0, 8388540);
                ValueState titleState = this.titleText;
                String title = (String)titleState.getValue();
                composer.startGroup(1523304840);
                Object onTitle = composer.remembered();
                if (onTitle == empty) {
                    onTitle = new StateSetterLambda(titleState, 8);
                    composer.updateRemembered(onTitle);
                }
                h3.c_2 titleChange = (h3.c_2)onTitle;
                composer.endGroup(false);
                InputFields.textField(title, titleChange, null, false, false, null, ThemeTokens.titleLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
                ValueState codeState = this.codeText;
                String code = (String)codeState.getValue();
                composer.startGroup(1523307432);
                Object onCode = composer.remembered();
                if (onCode == empty) {
                    onCode = new StateSetterLambda(codeState, 9);
                    composer.updateRemembered(onCode);
                }
                h3.c_2 codeChange = (h3.c_2)onCode;
                composer.endGroup(false);
                InputFields.textField(code, codeChange, null, false, false, null, ThemeTokens.codeLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
                ValueState targetState = this.targetText;
                String target = (String)targetState.getValue();
                composer.startGroup(1523309640);
                Object onTarget = composer.remembered();
                if (onTarget == empty) {
                    onTarget = new StateSetterLambda(targetState, 10);
                    composer.updateRemembered(onTarget);
                }
                h3.c_2 targetChange = (h3.c_2)onTarget;
                composer.endGroup(false);
                InputFields.textField(target, targetChange, null, false, false, null, ThemeTokens.targetLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
            }
            composer.endGroup(false);
            ValueState hintState = this.hintText;
            String text = (String)hintState.getValue();
            composer.startGroup(1523312684);
            Object onHint = composer.remembered();
            if (onHint == empty) {
                onHint = new StateSetterLambda(hintState, 11);
                composer.updateRemembered(onHint);
            }
            h3.c_2 hintChange = (h3.c_2)onHint;
            composer.endGroup(false);
            // The hint field is given a fresh MaskTransformation on each pass. Unlike the four
            // fields above, it appears whatever model holds.
            InputFields.textField(text, hintChange, null, false, false, null, ThemeTokens.hintLabel, null, null, null, null, null, null, false, new MaskTransformation(), null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8241084);
            composer.startGroup(1523316832);
            ResultStarter starter = this.onSend;
            boolean changed = composer.hasChanged(starter);
            Object onClick = composer.remembered();
            // Unlike the field handlers, the click action depends on onSend, so it is rebuilt
            // whenever the composer reports that onSend changed. Otherwise an old starter would
            // stay bound to the button.
            if (changed || onClick == empty) {
                onClick = new FileWriteSpec(5, starter);
                composer.updateRemembered(onClick);
            }
            h3.Action clickAction = (h3.Action)onClick;
            composer.endGroup(false);
            ValueState keyState = this.errorText;
            // The button content is an ActionButtonLambda of kind 0 reading errorText, so its
            // label switches whenever that state moves between null and non-null.
            ButtonComponents.textButton(clickAction, null, false, null, null, null, null, null, null, ComposableLambdas.create(-2000962453, new ActionButtonLambda(keyState, 0), composer), composer, 805306368, 510);
            composer.startGroup(1523319538);
            // The secondary masked field appears only while errorText holds a value. Its group is
            // opened before the test, so both outcomes keep the same group structure.
            if ((String)keyState.getValue() != null) {
                ValueState secondaryState = this.secondaryText;
                String text2 = (String)secondaryState.getValue();
                MaskTransformation mask = new MaskTransformation();
                composer.startGroup(1523320750);
                Object onSecondary = composer.remembered();
                if (onSecondary == empty) {
                    onSecondary = new StateSetterLambda(secondaryState, 12);
                    composer.updateRemembered(onSecondary);
                }
                h3.c_2 secondaryChange = (h3.c_2)onSecondary;
                composer.endGroup(false);
                InputFields.textField(text2, secondaryChange, null, false, false, null, ThemeTokens.secondaryLabel, null, null, null, null, null, null, false, mask, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8241084);
            }
            composer.endGroup(false);
            String status = (String)this.statusText.getValue();
            composer.startGroup(1523324946);
            // The status line is drawn in the palette's message colour only when statusText is
            // non-null.
            if (status != null) {
                TextComponents.text(status, null, ((ColorPalette)composer.readLocal(ColorLocals.palette)).messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            composer.endGroup(false);
            // Closing with true balances the startNode call above. Every fixed-key group opened
            // since then has already been closed with false.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
