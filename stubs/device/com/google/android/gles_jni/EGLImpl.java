/*
 * Stand-in for the phone's EGL driver (the real class is native). One display and one RGB565
 * config with a 16-bit depth buffer; contexts hand out EGLContextImpl.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };
    private static final EGLSurface SURFACE = new EGLSurface() { };
    private static volatile EGLContext current;

    /**
     * Reports EGL 1.4 for any display and never fails, unlike a real driver.
     */
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    /**
     * The attribute list is ignored: the one config is always chosen.
     */
    public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] num) {
        return eglGetConfigs(display, configs, size, num);
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] num) {
        if (configs != null && size > 0)
            configs[0] = CONFIG;
        if (num != null)
            num[0] = 1;
        return true;
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        switch (attribute) {
            case EGL_RED_SIZE: case EGL_BLUE_SIZE: value[0] = 5; break;
            case EGL_GREEN_SIZE: value[0] = 6; break;
            case EGL_DEPTH_SIZE: value[0] = 16; break;
            case EGL_RENDERABLE_TYPE: value[0] = 4; break;
            default: value[0] = 0;
        }
        return true;
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
        // Each new context becomes current at once, while real EGL makes a context current only
        // through eglMakeCurrent.
        current = new EGLContextImpl(1);
        return current;
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
        return SURFACE;
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
        return SURFACE;
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
        return SURFACE;
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        current = context;
        return true;
    }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) { return DISPLAY; }
    public EGLContext eglGetCurrentContext() { return current; }
    public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
    public EGLSurface eglGetCurrentSurface(int readDraw) { return SURFACE; }
    /**
     * No call here ever records an error.
     */
    public int eglGetError() { return EGL_SUCCESS; }
    /**
     * A real driver answers with vendor, version and extension strings.
     */
    public String eglQueryString(EGLDisplay display, int name) { return ""; }
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return true; }
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return true; }
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) { return true; }
    public boolean eglTerminate(EGLDisplay display) { return true; }
    public boolean eglReleaseThread() { return true; }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
