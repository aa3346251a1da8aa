/*
 * The servers' stand-in: the payment switch of the commerce platform's stand-in. The stand-in is
 * not a billing service: every payment and card authorization is declined, unless a test's own
 * call sets payments paid (Payments.setPaid(true)); nothing else sets it, and nothing here charges
 * anything. Each decision is logged with the amount, so a run shows what was asked.
 */
package standin;

import java.math.BigDecimal;

public final class Payments {

    private static volatile boolean paid;

    private Payments() {
    }

    /** For a test's own call only: true makes the stand-in answer payments as paid, false declines them again. */
    public static void setPaid(boolean paidByTest) {
        paid = paidByTest;
    }

    /** Whether a payment of this amount for this purpose goes through (only when a test set it paid). */
    static boolean approve(BigDecimal amount, String what) {
        System.out.println("stand-in: payment of " + amount + " for " + what + (paid ? ": paid (set by the test)" : ": declined"));
        return paid;
    }

    /** The refusal a declined payment answers: 402 with the reason. */
    static Reply.Refusal declined(String what) {
        return Reply.refuse(402, "payment declined: " + what);
    }
}
