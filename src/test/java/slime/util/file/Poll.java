/*
 * Waits for a condition set by another thread: up to 100 checks 50 ms apart.
 */
package slime.util.file;

import java.util.function.BooleanSupplier;

/**
 * 写入和删除都在各自的线程中进行：最多等待五秒
 */
final class Poll {

    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // Tested once more after the loop, so success during the last sleep still counts.
        return done.getAsBoolean();
    }
}
