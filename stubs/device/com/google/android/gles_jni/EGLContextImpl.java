/*
 * Stand-in for the phone's EGL context: its GL answers glGetString as an OpenGL ES 2.0 device
 * and does nothing for every other call.
 */
package com.google.android.gles_jni;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {

    /**
     * One proxy is shared by every context, while the platform's class gives each context its own
     * GL object.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    Class<?> type = method.getReturnType();
                    if (method.getName().equals("glGetString"))
                        return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    if (method.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    if (type == boolean.class)
                        return false;
                    if (type == int.class)
                        return 0;
                    return type == String.class ? "" : null;
                }
            });

    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        return GL;
    }
}
