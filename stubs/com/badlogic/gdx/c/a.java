/* Stand-in: the recovered code's short name for libGDX's FileHandle: forwards to the backend's handle; d() exists. */
package com.badlogic.gdx.c;

import java.io.InputStream;

import com.badlogic.gdx.files.FileHandle;

public final class a extends FileHandle {
    public final FileHandle handle;

    public a(FileHandle handle) {
        super(handle.file(), handle.type());
        this.handle = handle;
    }

    public boolean d() { return handle.exists(); }

    @Override public boolean exists() { return handle.exists(); }

    @Override public InputStream read() { return handle.read(); }
}
