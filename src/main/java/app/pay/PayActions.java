package app.pay;

import k.x;

/**
 * Holds optional no-argument actions for the three payment outcomes; any may be null.
 */
public final class PayActions {

    public k.e0.c.a<x> failureAction;

    public k.e0.c.a<x> successAction;

    public k.e0.c.a<x> cancelAction;

    public final k.e0.c.a<x> getFailureAction() {
        return this.failureAction;
    }

    public final k.e0.c.a<x> getSuccessAction() {
        return this.successAction;
    }

    public final k.e0.c.a<x> getCancelAction() {
        return this.cancelAction;
    }

    public final void setFailureAction(k.e0.c.a<x> a) {
        this.failureAction = a;
    }

    public final void setSuccessAction(k.e0.c.a<x> a) {
        this.successAction = a;
    }

    public final void setCancelAction(k.e0.c.a<x> a) {
        this.cancelAction = a;
    }
}
