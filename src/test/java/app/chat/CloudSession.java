package app.chat;

import device.Device;

/** Test setup for the cloud jobs of a signed-in account (device.Cloud signs in). */
final class CloudSession {
    private CloudSession() {
    }

    /** Creates a Work thread through the view model (the new-thread job belongs to another issue) and waits until it is selected. */
    static Conversation workThread(Device d) throws Exception {
        ChatViewModel vm = d.activity().getModel();
        vm.launchRequest((scope, c) -> ChatViewModel.createThread(vm, null, null, scope, "work", (kotlin.coroutines.Continuation) c));
        for (int i = 0; i < 100 && vm.uiState.getValue().selected == null; i++) {
            d.waitFor(50);
        }
        return vm.uiState.getValue().selected;
    }
}
