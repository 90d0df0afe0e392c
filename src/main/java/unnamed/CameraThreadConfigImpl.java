package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfigImpl extends CameraThreadConfig {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;
    
    /**
     * Both arguments must be non-null, and each null throws with the field's name. This lets
     * equals and hashCode use the fields without checks.
     */
    public CameraThreadConfigImpl(final Executor cameraExecutor, final Handler schedulerHandler) {
        if (cameraExecutor != null) {
            this.cameraExecutor = cameraExecutor;
            if (schedulerHandler != null) {
                this.schedulerHandler = schedulerHandler;
                return;
            }
            throw new NullPointerException("Null schedulerHandler");
        }
        throw new NullPointerException("Null cameraExecutor");
    }
    
    @Override
    public Executor getCameraExecutor() {
        return this.cameraExecutor;
    }
    
    @Override
    public Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any CameraThreadConfig with an equal executor and handler, not only to this
        // class.
        if (o instanceof CameraThreadConfig) {
            final CameraThreadConfig cameraThreadConfig = (CameraThreadConfig)o;
            if (this.cameraExecutor.equals(cameraThreadConfig.getCameraExecutor()) && this.schedulerHandler.equals(cameraThreadConfig.getSchedulerHandler())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // 0xF4243 is 1000003, the multiplier, so the result is ((executorHash ^ 1000003) *
        // 1000003) ^ handlerHash.
        return (this.cameraExecutor.hashCode() ^ 0xF4243) * 1000003 ^ this.schedulerHandler.hashCode();
    }
    
    @Override
    public String toString() {
        final String value = String.valueOf(this.cameraExecutor);
        final String value2 = String.valueOf(this.schedulerHandler);
        final StringBuilder sb = new StringBuilder(value.length() + 56 + value2.length() + 1);
        sb.append("CameraThreadConfig{cameraExecutor=");
        sb.append(value);
        sb.append(", schedulerHandler=");
        sb.append(value2);
        sb.append("}");
        return sb.toString();
    }
}
