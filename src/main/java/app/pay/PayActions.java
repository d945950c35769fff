/*
 * Holds three optional no-argument callbacks, for failure, success and cancel, which a PayHandler
 * receives with each pay call. The fields are public and also have getters and setters. Any of
 * them may be left null, so a caller must check before invoking one.
 */
package app.pay;

import kotlin.Unit;

public final class PayActions {

    /**
     * Function0<Unit> is Kotlin's no-argument lambda type; invoke() runs it and returns Unit.
     */
    public kotlin.jvm.functions.Function0<Unit> failureAction;

    public kotlin.jvm.functions.Function0<Unit> successAction;

    public kotlin.jvm.functions.Function0<Unit> cancelAction;

    public final kotlin.jvm.functions.Function0<Unit> getFailureAction() {
        return this.failureAction;
    }

    public final kotlin.jvm.functions.Function0<Unit> getSuccessAction() {
        return this.successAction;
    }

    public final kotlin.jvm.functions.Function0<Unit> getCancelAction() {
        return this.cancelAction;
    }

    public final void setFailureAction(kotlin.jvm.functions.Function0<Unit> a) {
        this.failureAction = a;
    }

    public final void setSuccessAction(kotlin.jvm.functions.Function0<Unit> a) {
        this.successAction = a;
    }

    public final void setCancelAction(kotlin.jvm.functions.Function0<Unit> a) {
        this.cancelAction = a;
    }
}
