package util;

/* Stands for kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext, block) under a readable name. */
public final class CoroutinesKt {
    private CoroutinesKt() {
    }

    public static Object runBlocking(kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }
}
