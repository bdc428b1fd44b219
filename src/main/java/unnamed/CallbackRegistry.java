/*
 * Keeps an ordered list of callbacks and notifies them through a Notifier, while allowing
 * callbacks to be removed from inside a notification. During a dispatch, a removal only sets a bit
 * for that index: lowBits for indices 0 to 63, and one highBits entry for each later block of 64.
 * Notification skips marked indices, and the marked entries are deleted once the outermost
 * notifyCallbacks returns. The readers getCallbacks, copyCallbacksTo, isEmpty and copy treat
 * marked entries as already gone, and the public methods other than the constructor and clone are
 * synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry<C, T, A> implements Cloneable {
    private static final String TAG = "CallbackRegistry";
    private List<C> callbacks = new ArrayList();
    // removal marks for the first 64 callbacks
    private long lowBits = 0L;
    // removal marks for the remaining callbacks, 64 per entry
    private long[] highBits;
    /**
     * Number of notifyCallbacks calls currently on the stack; a callback that triggers another
     * notification raises it above 1, and removals are only marked while it is nonzero.
     */
    private int dispatchDepth;
    private final CallbackRegistry.Notifier<C, T, A> notifier;

    public CallbackRegistry(CallbackRegistry.Notifier<C, T, A> notifier) {
        this.notifier = notifier;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Example: with 70 callbacks, removing index 3 during dispatch sets lowBits to 8 (bit 3). When
     * the depth drops back to 0, removeMarked(0, 8) deletes index 3 and lowBits is reset.
     */
    public synchronized void notifyCallbacks(T sender, int arg, A arg2) {
        ++this.dispatchDepth;
        this.notifyHighBits(sender, arg, arg2);
        --this.dispatchDepth;
        if(this.dispatchDepth == 0) {
            // callbacks removed during dispatch are only dropped once the outermost dispatch ends
            if(this.highBits != null) {
                // High blocks are processed from the last one backward, and before the low block.
                // This way, deleting an entry never shifts the index of a mark that has not been
                // handled yet.
                for(int i = this.highBits.length - 1; i >= 0; --i) {
                    long removedBits = this.highBits[i];
                    if(removedBits != 0L) {
                        // highBits[i] holds the marks for indices (i+1)*64 to (i+1)*64+63; for
                        // example, highBits[0] covers indices 64 to 127.
                        this.removeMarked((i + 1) * 64, removedBits);
                        this.highBits[i] = 0L;
                    }
                }
            }

            if(this.lowBits != 0L) {
                this.removeMarked(0, this.lowBits);
                this.lowBits = 0L;
            }
        }

    }

    private void notifyLowBits(T sender, int arg, A arg2) {
        this.notifyRange(sender, arg, arg2, 0, Math.min(64, this.callbacks.size()), this.lowBits);
    }

    /**
     * Notifies in index order. notifyChunks covers index 0 up to the end of the last highBits
     * block, and notifyRange then covers the rest, with no marks, up to the size read on entry.
     * With highBits null, maxIndex is -1, the low block covers 0 to 63 and the tail starts at
     * (-1+2)*64 = 64.
     */
    private void notifyHighBits(T sender, int arg, A arg2) {
        int maxNotified = this.callbacks.size();
        int maxIndex;
        if(this.highBits == null) {
            maxIndex = -1;
        } else {
            maxIndex = this.highBits.length - 1;
        }

        this.notifyChunks(sender, arg, arg2, maxIndex);
        int start = (maxIndex + 2) * 64;
        this.notifyRange(sender, arg, arg2, start, maxNotified, 0L);
    }

    /**
     * Recurses down to the low block before notifying its own block, so blocks are visited from
     * index 0 upward. Block k spans 64 indices from (k+1)*64, clipped to the current list size.
     */
    private void notifyChunks(T sender, int arg, A arg2, int maxChunkToNotify) {
        if(maxChunkToNotify < 0) {
            this.notifyLowBits(sender, arg, arg2);
        } else {
            long bits = this.highBits[maxChunkToNotify];
            int startIndex = (maxChunkToNotify + 1) * 64;
            int endIndex = Math.min(this.callbacks.size(), startIndex + 64);
            this.notifyChunks(sender, arg, arg2, maxChunkToNotify - 1);
            this.notifyRange(sender, arg, arg2, startIndex, endIndex, bits);
        }
    }

    /**
     * Advances one index and shifts a one-bit mask for each step, skipping an index whose bit is
     * set. The mask starts at bit 0 on every call, so bits must be relative to startIndex.
     */
    private void notifyRange(T sender, int arg, A arg2, int startIndex, int endIndex, long bits) {
        for(long bitMask = 1L; startIndex < endIndex; bitMask <<= 1) {
            if((bits & bitMask) == 0L) {
                this.notifier.onNotifyCallback(this.callbacks.get(startIndex), sender, arg, arg2);
            }

            ++startIndex;
        }

    }

    /**
     * Rejects null. An equal callback is appended again only when none is present or its last
     * occurrence is marked removed; in that case the marked copy is still deleted after dispatch.
     */
    public synchronized void add(C callback) {
        if(callback == null) {
            throw new IllegalArgumentException("callback cannot be null");
        } else {
            int index = this.callbacks.lastIndexOf(callback);
            if(index < 0 || this.isRemoved(index)) {
                this.callbacks.add(callback);
            }

        }
    }

    /**
     * Indices past the end of highBits were never marked and report false. Example: index 130 maps
     * to highBits[130/64 - 1] = highBits[1], bit 130 % 64 = 2.
     */
    private boolean isRemoved(int index) {
        if(index < 64) {
            return (1L << index & this.lowBits) != 0L;
        } else if(this.highBits == null) {
            return false;
        } else {
            int highBitsOffset = index / 64 - 1;
            if(highBitsOffset >= this.highBits.length) {
                return false;
            } else {
                long highBitsValue = this.highBits[highBitsOffset];
                return (1L << index % 64 & highBitsValue) != 0L;
            }
        }
    }

    /**
     * Starts from the top bit (Long.MIN_VALUE, bit 63), paired with index startIndex+63, and moves
     * down. Entries are therefore removed from the end of the block toward its start, and lower
     * indices stay valid.
     */
    private void removeMarked(int startIndex, long bits) {
        long bitMask = -9223372036854775808L;
        int endIndex = startIndex + 64;

        for(int i = endIndex - 1; i >= startIndex; bitMask >>>= 1) {
            if((bits & bitMask) != 0L) {
                this.callbacks.remove(i);
            }

            --i;
        }

    }

    /**
     * Outside dispatch, this removes the first equal element straight away through
     * List.remove(Object). During dispatch, it marks the last occurrence instead, so the indices
     * used by the running notification loop do not shift.
     */
    public synchronized void remove(C callback) {
        if(this.dispatchDepth == 0) {
            this.callbacks.remove(callback);
        } else {
            int index = this.callbacks.lastIndexOf(callback);
            if(index >= 0) {
                this.markRemoved(index);
            }
        }

    }

    /**
     * Example: with 130 callbacks, marking index 129 sizes highBits to 130/64 = 2 and sets bit 1
     * of highBits[1]. Index 64 is the first index stored in highBits, at highBits[0] bit 0.
     */
    private void markRemoved(int index) {
        if(index < 64) {
            this.lowBits |= 1L << index;
        } else {
            int highBitsIndex = index / 64 - 1;
            if(this.highBits == null) {
                this.highBits = new long[this.callbacks.size() / 64];
            } else if(this.highBits.length <= highBitsIndex) {
                long[] newHighBits = new long[this.callbacks.size() / 64];
                System.arraycopy(this.highBits, 0, newHighBits, 0, this.highBits.length);
                this.highBits = newHighBits;
            }

            long bitVal = 1L << index % 64;
            this.highBits[highBitsIndex] |= bitVal;
        }

    }

    /**
     * Returns a new list; later changes to the registry do not affect it, and marked entries are
     * left out.
     */
    public synchronized ArrayList<C> getCallbacks() {
        ArrayList callbacks = new ArrayList(this.callbacks.size());
        int len = this.callbacks.size();

        for(int i = 0; i < len; ++i) {
            if(!this.isRemoved(i)) {
                callbacks.add(this.callbacks.get(i));
            }
        }

        return callbacks;
    }

    public synchronized void copyCallbacksTo(List<C> list) {
        list.clear();
        int callbackSize = this.callbacks.size();

        for(int i = 0; i < callbackSize; ++i) {
            if(!this.isRemoved(i)) {
                list.add(this.callbacks.get(i));
            }
        }

    }

    /**
     * Marks exist only while a dispatch is running, so outside dispatch a non-empty list means not
     * empty. During dispatch, the registry counts as empty only when every entry is marked.
     */
    public synchronized boolean isEmpty() {
        if(this.callbacks.isEmpty()) {
            return true;
        } else if(this.dispatchDepth == 0) {
            return false;
        } else {
            int callbackSize = this.callbacks.size();

            for(int i = 0; i < callbackSize; ++i) {
                if(!this.isRemoved(i)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * During dispatch, every index is marked, so the callbacks not yet reached in this pass are
     * skipped. The list itself is emptied when the outermost dispatch ends.
     */
    public synchronized void clear() {
        if(this.dispatchDepth == 0) {
            this.callbacks.clear();
        } else if(!this.callbacks.isEmpty()) {
            for(int i = this.callbacks.size() - 1; i >= 0; --i) {
                this.markRemoved(i);
            }
        }

    }

    /**
     * The copy shares the notifier but gets its own list, holding only the unmarked callbacks,
     * with no marks and a depth of zero. This makes it usable even while this registry is
     * mid-dispatch. On CloneNotSupportedException, it prints the trace and returns null.
     */
    public synchronized CallbackRegistry<C, T, A> copy() {
        try {
            CallbackRegistry<C, T, A> clone = (CallbackRegistry)super.clone();
            clone.lowBits = 0L;
            clone.highBits = null;
            clone.dispatchDepth = 0;
            clone.callbacks = new ArrayList();
            int callbackSize = this.callbacks.size();

            for(int i = 0; i < callbackSize; ++i) {
                if(!this.isRemoved(i)) {
                    clone.callbacks.add(this.callbacks.get(i));
                }
            }

            return clone;
        } catch (CloneNotSupportedException e) {
           e.printStackTrace();
           return null;
        }
    }

    /**
     * Given once to the constructor. onNotifyCallback receives each unmarked callback along with
     * the sender and both arguments that were passed to notifyCallbacks.
     */
    public abstract static class Notifier<C, T, A> {
        public Notifier() {
        }

        public abstract void onNotifyCallback(C callback, T sender, int arg, A arg2);
    }
}
