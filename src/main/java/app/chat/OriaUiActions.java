/*
 * Holds forty final callback values under action names such as login, send, startOAuth and
 * stopLocalStream, and gives the bundle value semantics over them. The constructor hands every
 * argument, with its parameter name, to i3.j_2.e and then stores it, so an instance is fixed once
 * it is built. equals, hashCode and toString each walk the same forty fields in declaration order.
 * Two bundles built from the same callbacks therefore compare equal and hash alike. Any change to
 * the field list has to be made in the fields, the constructor and all three methods together.
 */
package app.chat;

/**
 * Final, with only final fields and no setters, so changing one action means building a new
 * instance with all forty arguments.
 */
public final class OriaUiActions {
    /**
     * login is one of four fields typed h3.e_2, together with resolve, editFollowup and
     * moveFollowup; sixteen fields are typed h3.c_2, and the remaining twenty are typed h3.a_2.
     */
    public final h3.e_2 login;
    public final h3.c_2 selectThread;
    public final h3.a_2 newThread;
    public final h3.a_2 work;
    public final h3.a_2 computers;
    public final h3.a_2 tools;
    public final h3.a_2 settings;
    public final h3.c_2 send;
    public final h3.a_2 addFile;
    public final h3.a_2 clearShare;
    public final h3.a_2 refresh;
    public final h3.a_2 dismissError;
    public final h3.a_2 older;
    public final h3.c_2 fullMessage;
    public final h3.c_2 output;
    public final h3.e_2 resolve;
    public final h3.a_2 retryMessage;
    public final h3.c_2 document;
    public final h3.c_2 removeFile;
    public final h3.c_2 removeUpload;
    public final h3.a_2 files;
    public final h3.a_2 stopTurn;
    public final h3.a_2 refreshTurn;
    public final h3.c_2 refreshRequest;
    public final h3.c_2 retryRequest;
    public final h3.a_2 refreshModels;
    public final h3.c_2 chooseModel;
    public final h3.c_2 chooseThinking;
    public final h3.a_2 openModelProviders;
    public final h3.c_2 retryAssistant;
    public final h3.c_2 chooseFollowupBehavior;
    public final h3.e_2 editFollowup;
    public final h3.c_2 deleteFollowup;
    public final h3.e_2 moveFollowup;
    public final h3.c_2 sendFollowup;
    public final h3.c_2 startOAuth;
    public final h3.a_2 enterApiOnly;
    public final h3.a_2 openMediaProviders;
    public final h3.a_2 openAuthModeSwitcher;
    public final h3.a_2 stopLocalStream;

    /**
     * Parameters come in field declaration order and are bound by position. Because twenty share
     * one type and sixteen share another, swapping two arguments of the same type at a call site
     * still compiles and silently stores one action in the other's field.
     */
    public OriaUiActions(h3.e_2 login, h3.c_2 selectThread, h3.a_2 newThread, h3.a_2 work, h3.a_2 computers, h3.a_2 tools, h3.a_2 settings, h3.c_2 send, h3.a_2 addFile, h3.a_2 clearShare, h3.a_2 refresh, h3.a_2 dismissError, h3.a_2 older, h3.c_2 fullMessage, h3.c_2 output, h3.e_2 resolve, h3.a_2 retryMessage, h3.c_2 document, h3.c_2 removeFile, h3.c_2 removeUpload, h3.a_2 files, h3.a_2 stopTurn, h3.a_2 refreshTurn, h3.c_2 refreshRequest, h3.c_2 retryRequest, h3.a_2 refreshModels, h3.c_2 chooseModel, h3.c_2 chooseThinking, h3.a_2 openModelProviders, h3.c_2 retryAssistant, h3.c_2 chooseFollowupBehavior, h3.e_2 editFollowup, h3.c_2 deleteFollowup, h3.e_2 moveFollowup, h3.c_2 sendFollowup, h3.c_2 startOAuth, h3.a_2 enterApiOnly, h3.a_2 openMediaProviders, h3.a_2 openAuthModeSwitcher, h3.a_2 stopLocalStream) {
        // Each argument is passed to i3.j_2.e with its own parameter name before any field is
        // assigned, so whatever i3.j_2.e does with an argument happens before the object holds any
        // state.
        i3.j_2.e(login, "login");
        i3.j_2.e(selectThread, "selectThread");
        i3.j_2.e(newThread, "newThread");
        i3.j_2.e(work, "work");
        i3.j_2.e(computers, "computers");
        i3.j_2.e(tools, "tools");
        i3.j_2.e(settings, "settings");
        i3.j_2.e(send, "send");
        i3.j_2.e(addFile, "addFile");
        i3.j_2.e(clearShare, "clearShare");
        i3.j_2.e(refresh, "refresh");
        i3.j_2.e(dismissError, "dismissError");
        i3.j_2.e(older, "older");
        i3.j_2.e(fullMessage, "fullMessage");
        i3.j_2.e(output, "output");
        i3.j_2.e(resolve, "resolve");
        i3.j_2.e(retryMessage, "retryMessage");
        i3.j_2.e(document, "document");
        i3.j_2.e(removeFile, "removeFile");
        i3.j_2.e(removeUpload, "removeUpload");
        i3.j_2.e(files, "files");
        i3.j_2.e(stopTurn, "stopTurn");
        i3.j_2.e(refreshTurn, "refreshTurn");
        i3.j_2.e(refreshRequest, "refreshRequest");
        i3.j_2.e(retryRequest, "retryRequest");
        i3.j_2.e(refreshModels, "refreshModels");
        i3.j_2.e(chooseModel, "chooseModel");
        i3.j_2.e(chooseThinking, "chooseThinking");
        i3.j_2.e(openModelProviders, "openModelProviders");
        i3.j_2.e(retryAssistant, "retryAssistant");
        i3.j_2.e(chooseFollowupBehavior, "chooseFollowupBehavior");
        i3.j_2.e(editFollowup, "editFollowup");
        i3.j_2.e(deleteFollowup, "deleteFollowup");
        i3.j_2.e(moveFollowup, "moveFollowup");
        i3.j_2.e(sendFollowup, "sendFollowup");
        i3.j_2.e(startOAuth, "startOAuth");
        i3.j_2.e(enterApiOnly, "enterApiOnly");
        i3.j_2.e(openMediaProviders, "openMediaProviders");
        i3.j_2.e(openAuthModeSwitcher, "openAuthModeSwitcher");
        i3.j_2.e(stopLocalStream, "stopLocalStream");
        // Assignments follow the same order as the checks above and the field declarations;
        // nothing else in the class writes these fields.
        this.login = login;
        this.selectThread = selectThread;
        this.newThread = newThread;
        this.work = work;
        this.computers = computers;
        this.tools = tools;
        this.settings = settings;
        this.send = send;
        this.addFile = addFile;
        this.clearShare = clearShare;
        this.refresh = refresh;
        this.dismissError = dismissError;
        this.older = older;
        this.fullMessage = fullMessage;
        this.output = output;
        this.resolve = resolve;
        this.retryMessage = retryMessage;
        this.document = document;
        this.removeFile = removeFile;
        this.removeUpload = removeUpload;
        this.files = files;
        this.stopTurn = stopTurn;
        this.refreshTurn = refreshTurn;
        this.refreshRequest = refreshRequest;
        this.retryRequest = retryRequest;
        this.refreshModels = refreshModels;
        this.chooseModel = chooseModel;
        this.chooseThinking = chooseThinking;
        this.openModelProviders = openModelProviders;
        this.retryAssistant = retryAssistant;
        this.chooseFollowupBehavior = chooseFollowupBehavior;
        this.editFollowup = editFollowup;
        this.deleteFollowup = deleteFollowup;
        this.moveFollowup = moveFollowup;
        this.sendFollowup = sendFollowup;
        this.startOAuth = startOAuth;
        this.enterApiOnly = enterApiOnly;
        this.openMediaProviders = openMediaProviders;
        this.openAuthModeSwitcher = openAuthModeSwitcher;
        this.stopLocalStream = stopLocalStream;
    }

    /**
     * Returns true only when other is an OriaUiActions and all forty field pairs pass i3.j_2.a.
     */
    @Override
    public final boolean equals(Object other) {
        // The same instance returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof OriaUiActions)) {
            return false;
        }
        OriaUiActions actions = (OriaUiActions) other;
        // Fields are compared in declaration order, and the method returns false at the first pair
        // that i3.j_2.a rejects, so later fields are not examined.
        if (!i3.j_2.a(this.login, actions.login)) {
            return false;
        }
        if (!i3.j_2.a(this.selectThread, actions.selectThread)) {
            return false;
        }
        if (!i3.j_2.a(this.newThread, actions.newThread)) {
            return false;
        }
        if (!i3.j_2.a(this.work, actions.work)) {
            return false;
        }
        if (!i3.j_2.a(this.computers, actions.computers)) {
            return false;
        }
        if (!i3.j_2.a(this.tools, actions.tools)) {
            return false;
        }
        if (!i3.j_2.a(this.settings, actions.settings)) {
            return false;
        }
        if (!i3.j_2.a(this.send, actions.send)) {
            return false;
        }
        if (!i3.j_2.a(this.addFile, actions.addFile)) {
            return false;
        }
        if (!i3.j_2.a(this.clearShare, actions.clearShare)) {
            return false;
        }
        if (!i3.j_2.a(this.refresh, actions.refresh)) {
            return false;
        }
        if (!i3.j_2.a(this.dismissError, actions.dismissError)) {
            return false;
        }
        if (!i3.j_2.a(this.older, actions.older)) {
            return false;
        }
        if (!i3.j_2.a(this.fullMessage, actions.fullMessage)) {
            return false;
        }
        if (!i3.j_2.a(this.output, actions.output)) {
            return false;
        }
        if (!i3.j_2.a(this.resolve, actions.resolve)) {
            return false;
        }
        if (!i3.j_2.a(this.retryMessage, actions.retryMessage)) {
            return false;
        }
        if (!i3.j_2.a(this.document, actions.document)) {
            return false;
        }
        if (!i3.j_2.a(this.removeFile, actions.removeFile)) {
            return false;
        }
        if (!i3.j_2.a(this.removeUpload, actions.removeUpload)) {
            return false;
        }
        if (!i3.j_2.a(this.files, actions.files)) {
            return false;
        }
        if (!i3.j_2.a(this.stopTurn, actions.stopTurn)) {
            return false;
        }
        if (!i3.j_2.a(this.refreshTurn, actions.refreshTurn)) {
            return false;
        }
        if (!i3.j_2.a(this.refreshRequest, actions.refreshRequest)) {
            return false;
        }
        if (!i3.j_2.a(this.retryRequest, actions.retryRequest)) {
            return false;
        }
        if (!i3.j_2.a(this.refreshModels, actions.refreshModels)) {
            return false;
        }
        if (!i3.j_2.a(this.chooseModel, actions.chooseModel)) {
            return false;
        }
        if (!i3.j_2.a(this.chooseThinking, actions.chooseThinking)) {
            return false;
        }
        if (!i3.j_2.a(this.openModelProviders, actions.openModelProviders)) {
            return false;
        }
        if (!i3.j_2.a(this.retryAssistant, actions.retryAssistant)) {
            return false;
        }
        if (!i3.j_2.a(this.chooseFollowupBehavior, actions.chooseFollowupBehavior)) {
            return false;
        }
        if (!i3.j_2.a(this.editFollowup, actions.editFollowup)) {
            return false;
        }
        if (!i3.j_2.a(this.deleteFollowup, actions.deleteFollowup)) {
            return false;
        }
        if (!i3.j_2.a(this.moveFollowup, actions.moveFollowup)) {
            return false;
        }
        if (!i3.j_2.a(this.sendFollowup, actions.sendFollowup)) {
            return false;
        }
        if (!i3.j_2.a(this.startOAuth, actions.startOAuth)) {
            return false;
        }
        if (!i3.j_2.a(this.enterApiOnly, actions.enterApiOnly)) {
            return false;
        }
        if (!i3.j_2.a(this.openMediaProviders, actions.openMediaProviders)) {
            return false;
        }
        if (!i3.j_2.a(this.openAuthModeSwitcher, actions.openAuthModeSwitcher)) {
            return false;
        }
        // The result for the last pair is returned directly instead of through another if.
        return i3.j_2.a(this.stopLocalStream, actions.stopLocalStream);
    }

    /**
     * Folds the forty field hashes in declaration order with a multiplier of 31, so the result
     * depends on which callback sits in which field, not only on the set of callbacks.
     */
    @Override
    public final int hashCode() {
        // Worked start: if login hashes to 2 and selectThread to 3, the running value is 2 * 31 =
        // 62 here, then (3 + 62) * 31 = 2015 before the first b.m_2.c call; int arithmetic wraps
        // silently on overflow, as Java defines.
        int hash = this.login.hashCode() * 31;
        // Each nested b.m_2.c call receives the running value, 31 and the next field in order,
        // here newThread through settings; the result of the outermost call becomes the new
        // running value.
        hash = b.m_2.c(b.m_2.c(b.m_2.c(b.m_2.c(b.m_2.c((this.selectThread.hashCode() + hash) * 31, 31, this.newThread), 31, this.work), 31, this.computers), 31, this.tools), 31, this.settings);
        hash = b.m_2.c(b.m_2.c(b.m_2.c(b.m_2.c(b.m_2.c((this.send.hashCode() + hash) * 31, 31, this.addFile), 31, this.clearShare), 31, this.refresh), 31, this.dismissError), 31, this.older);
        // Fields hashed inline call hashCode() on the field itself, so a null in any of them would
        // throw NullPointerException here instead of hashing as zero.
        hash = (this.fullMessage.hashCode() + hash) * 31;
        hash = (this.output.hashCode() + hash) * 31;
        hash = b.m_2.c((this.resolve.hashCode() + hash) * 31, 31, this.retryMessage);
        hash = (this.document.hashCode() + hash) * 31;
        hash = (this.removeFile.hashCode() + hash) * 31;
        hash = b.m_2.c(b.m_2.c(b.m_2.c((this.removeUpload.hashCode() + hash) * 31, 31, this.files), 31, this.stopTurn), 31, this.refreshTurn);
        hash = (this.refreshRequest.hashCode() + hash) * 31;
        hash = b.m_2.c((this.retryRequest.hashCode() + hash) * 31, 31, this.refreshModels);
        hash = (this.chooseModel.hashCode() + hash) * 31;
        hash = b.m_2.c((this.chooseThinking.hashCode() + hash) * 31, 31, this.openModelProviders);
        // From retryAssistant through sendFollowup, six fields in a row are each added inline and
        // the sum is multiplied by 31, one field per line.
        hash = (this.retryAssistant.hashCode() + hash) * 31;
        hash = (this.chooseFollowupBehavior.hashCode() + hash) * 31;
        hash = (this.editFollowup.hashCode() + hash) * 31;
        hash = (this.deleteFollowup.hashCode() + hash) * 31;
        hash = (this.moveFollowup.hashCode() + hash) * 31;
        hash = (this.sendFollowup.hashCode() + hash) * 31;
        // startOAuth is added inline, then enterApiOnly, openMediaProviders and
        // openAuthModeSwitcher pass through b.m_2.c in that order.
        hash = b.m_2.c(b.m_2.c(b.m_2.c((this.startOAuth.hashCode() + hash) * 31, 31, this.enterApiOnly), 31, this.openMediaProviders), 31, this.openAuthModeSwitcher);
        // stopLocalStream is added last with no multiply after it; for example, a running value of
        // 100 and a field hash of 5 give 105.
        return this.stopLocalStream.hashCode() + hash;
    }

    /**
     * Produces "OriaUiActions(", then name=value for each field in declaration order, separated by
     * commas, then a closing parenthesis.
     */
    @Override
    public final String toString() {
        // String concatenation renders each value with the callback's own toString and prints
        // "null" for a null reference.
        return "OriaUiActions(login=" + this.login + ", selectThread=" + this.selectThread + ", newThread=" + this.newThread + ", work=" + this.work + ", computers=" + this.computers + ", tools=" + this.tools + ", settings=" + this.settings + ", send=" + this.send + ", addFile=" + this.addFile + ", clearShare=" + this.clearShare + ", refresh=" + this.refresh + ", dismissError=" + this.dismissError + ", older=" + this.older + ", fullMessage=" + this.fullMessage + ", output=" + this.output + ", resolve=" + this.resolve + ", retryMessage=" + this.retryMessage + ", document=" + this.document + ", removeFile=" + this.removeFile + ", removeUpload=" + this.removeUpload + ", files=" + this.files + ", stopTurn=" + this.stopTurn + ", refreshTurn=" + this.refreshTurn + ", refreshRequest=" + this.refreshRequest + ", retryRequest=" + this.retryRequest + ", refreshModels=" + this.refreshModels + ", chooseModel=" + this.chooseModel + ", chooseThinking=" + this.chooseThinking + ", openModelProviders=" + this.openModelProviders + ", retryAssistant=" + this.retryAssistant + ", chooseFollowupBehavior=" + this.chooseFollowupBehavior + ", editFollowup=" + this.editFollowup + ", deleteFollowup=" + this.deleteFollowup + ", moveFollowup=" + this.moveFollowup + ", sendFollowup=" + this.sendFollowup + ", startOAuth=" + this.startOAuth + ", enterApiOnly=" + this.enterApiOnly + ", openMediaProviders=" + this.openMediaProviders + ", openAuthModeSwitcher=" + this.openAuthModeSwitcher + ", stopLocalStream=" + this.stopLocalStream + ")";
    }
}
