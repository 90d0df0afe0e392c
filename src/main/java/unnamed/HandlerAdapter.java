/*
 * Passes the throwable given to invoke on to the wrapped Transformer through onCancellation and
 * returns Unit; a non-null argument that is not a Throwable fails the cast with
 * ClassCastException.
 */
package unnamed;

public final class HandlerAdapter extends CompletionHandlerBase {
    public final Transformer handler;

    @Override
    public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    public HandlerAdapter(Transformer handler) {
        this.handler = handler;
    }

    @Override
    public void onCancellation(Throwable th) {
        handler.invoke(th);
    }
}
