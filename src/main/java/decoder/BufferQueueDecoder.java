/*
 * Turns queued subtitle inputs into outputs once their timestamps are reached, drawing both kinds
 * of buffer from small fixed pools. A caller takes one input, fills it and queues it, and it then
 * waits in a priority queue. dequeueOutputBuffer drains every input that is due at the time set by
 * setPositionUs and hands each one to the subclass decoder. It returns an output as soon as the
 * subclass reports one ready. Inputs go back to their pool after use, and outputs go back when
 * their consumer releases them.
 */
package decoder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class BufferQueueDecoder implements SubtitleDecoder {

    /**
     * At most ten inputs can be out at once; when all of them are queued or pending,
     * dequeueInputBuffer returns null.
     */
    private static final int NUM_INPUT_BUFFERS = 10;
    private static final int NUM_OUTPUT_BUFFERS = 2;

    private final ArrayDeque<QueuedInputBuffer> availableInputBuffers;
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    private final PriorityQueue<QueuedInputBuffer> queuedInputBuffers;

    /**
     * Grows by one for each queued buffer, so buffers with the same time keep their arrival order;
     * flush resets it to 0.
     */
    private long nextQueueOrder;
    /**
     * The single buffer that has been handed out and not yet queued; null when none is out.
     */
    private QueuedInputBuffer pendingInput;
    private long playbackTimeUs;

    public BufferQueueDecoder() {
        availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < NUM_INPUT_BUFFERS; i++) {
            availableInputBuffers.add(new QueuedInputBuffer());
        }

        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < NUM_OUTPUT_BUFFERS; i++) {
            availableOutputBuffers.add(new PooledOutputBuffer(this::recycleOutputBuffer));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void release() { }

    /**
     * Checked after each decodeInputBuffer call; true makes dequeueOutputBuffer build an output
     * from createSubtitle.
     */
    protected abstract boolean isOutputReady();

    protected abstract Subtitle createSubtitle();

    /**
     * Called once for each due input that is not end-of-stream, in queue order, before that input
     * is cleared and pooled.
     */
    protected abstract void decodeInputBuffer(SubtitleInputBuffer input);

    @Override
    public void setPositionUs(long playbackTimeUs) {
        this.playbackTimeUs = playbackTimeUs;
    }

    @Override
    public void flush() {
        // Output buffers already handed out are not reclaimed here; they come back through their
        // own release.
        nextQueueOrder = 0;
        playbackTimeUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            recycleInputBuffer(Util.castNonNull(queuedInputBuffers.poll()));
        }
        if (pendingInput != null) {
            recycleInputBuffer(pendingInput);
            pendingInput = null;
        }
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Only one input may be out at a time; a second call before queueInputBuffer fails this
        // check.
        Assertions.checkState(pendingInput == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        pendingInput = availableInputBuffers.pollFirst();
        return pendingInput;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        Assertions.checkArgument(inputBuffer == pendingInput);
        QueuedInputBuffer buffer = (QueuedInputBuffer) inputBuffer;
        // Decode-only buffers are never decoded and go straight back to the pool.
        if (buffer.isDecodeOnly()) {
            recycleInputBuffer(buffer);
        } else {
            buffer.queueOrder = nextQueueOrder++;
            queuedInputBuffers.add(buffer);
        }
        pendingInput = null;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Checked up front so that the pollFirst calls below always find a buffer.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!queuedInputBuffers.isEmpty()) {
            // Inputs later than the playback time stay queued; at time 5000, for example, a buffer
            // at 4000 is decoded and one at 6000 waits.
            if (Util.castNonNull(queuedInputBuffers.peek()).timeUs > playbackTimeUs) {
                break;
            }
            QueuedInputBuffer buffer = Util.castNonNull(queuedInputBuffers.poll());
            // End-of-stream inputs sort last, so this branch is reached only when no queued input
            // without that flag remains ahead of it.
            if (buffer.isEndOfStream()) {
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                outputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
                recycleInputBuffer(buffer);
                return outputBuffer;
            }

            decodeInputBuffer(buffer);
            if (isOutputReady()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                outputBuffer.setContent(buffer.timeUs, subtitle, Long.MAX_VALUE);
                recycleInputBuffer(buffer);
                return outputBuffer;
            } else {
                // An input that produced no output is still returned to the pool, and the loop
                // moves on to the next due buffer.
                recycleInputBuffer(buffer);
            }
        }
        return null;
    }

    protected final SubtitleOutputBuffer pollOutputBuffer() {
        return availableOutputBuffers.pollFirst();
    }

    protected final long getPlaybackTimeUs() {
        return playbackTimeUs;
    }

    /**
     * Reached through PooledOutputBuffer.release, which puts the cleared buffer back for
     * dequeueOutputBuffer.
     */
    protected void recycleOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }

    private void recycleInputBuffer(QueuedInputBuffer buffer) {
        buffer.clear();
        availableInputBuffers.add(buffer);
    }

    private static final class PooledOutputBuffer extends SubtitleOutputBuffer {

        private DecoderOutputBuffer.Owner<PooledOutputBuffer> releaser;

        public PooledOutputBuffer(DecoderOutputBuffer.Owner<PooledOutputBuffer> releaser) {
            this.releaser = releaser;
        }

        @Override
        public final void release() {
            releaser.releaseOutputBuffer(this);
        }

    }

    private static final class QueuedInputBuffer extends SubtitleInputBuffer implements Comparable<QueuedInputBuffer> {

        private long queueOrder;

        // End-of-stream buffers sort last; the rest by time, then by queue order.
        @Override
        public int compareTo(QueuedInputBuffer other) {
            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }

            // Example: two buffers at 1000 with orders 3 and 5 give a delta of 0, then -2, so the
            // order-3 buffer sorts first.
            long delta = timeUs - other.timeUs;
            if (delta == 0) {
                delta = queueOrder - other.queueOrder;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }

    }

}
