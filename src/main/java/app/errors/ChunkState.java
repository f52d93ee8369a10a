package app.errors;

import buffers.ByteBuffer2;

import storage.StorageKind;

import owners.ResumeOwner;

public final class ChunkState extends PlayerDelegate {

    public final ByteBuffer2 buffer = new ByteBuffer2(StorageKind.KIND);
    public final ByteBuffer2 history = new ByteBuffer2(4);

    public boolean isLoading;
    public boolean isDirty;
    public int scrollOffset;
    public int retryCount;

    public ChunkState(ResumeOwner resumeOwner) {
        // Always passes 0 with the owner. The flags and counters start at false and 0.
        super(resumeOwner, 0);
    }
}
