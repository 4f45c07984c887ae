/*
 * Callback that receives a progress count, a full count and a bar length.
 */
package app.util;

public interface ProgressListener
{
    public abstract void onProgress(long progressCount, long fullCount,
            int progressBarLen);
}
