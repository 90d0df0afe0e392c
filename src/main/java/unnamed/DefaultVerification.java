/*
 * Singleton that exposes one fixed verification mode. The static initializer sets DEFAULT_MODE to
 * QUIET, and getMode returns it.
 */
package unnamed;

import androidx.window.core.SpecificationComputer;

import org.jetbrains.annotations.NotNull;

public final class DefaultVerification {
    public static final DefaultVerification INSTANCE = new DefaultVerification();
    public static final SpecificationComputer.VerificationMode DEFAULT_MODE;

    @NotNull
    public final SpecificationComputer.VerificationMode getMode() {
        return DefaultVerification.DEFAULT_MODE;
    }

    static {
        DEFAULT_MODE = SpecificationComputer.VerificationMode.QUIET;
    }
}
