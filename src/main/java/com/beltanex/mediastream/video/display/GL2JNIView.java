/*
 * Configures a GLSurfaceView so that it renders with an OpenGL ES 2.0 context. Both constructors
 * call configure, which installs ContextFactory to create the context and a ComponentSizeChooser
 * to pick a framebuffer config; GLSurfaceView then calls these hooks itself when it sets up its
 * EGL surface. With the arguments both constructors pass, the view is opaque and asks for 5-6-5
 * RGB with no alpha, depth or stencil. checkEglError logs any pending EGL errors around context
 * creation.
 */
package com.beltanex.mediastream.video.display;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.beltanex.mediastream.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class GL2JNIView extends GLSurfaceView{
	/**
	 * Creates and destroys EGL contexts for GLSurfaceView, requesting client version 2 so that ES
	 * 2.0 calls work in the context.
	 */
	private static class ContextFactory implements GLSurfaceView.EGLContextFactory {
        private static int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            Log.info("creating OpenGL ES 2.0 context");
            // Draining errors first keeps earlier, unrelated EGL failures from being reported as
            // if eglCreateContext caused them.
            checkEglError("Before eglCreateContext", egl);
            // The attribute list is key/value pairs ended by EGL_NONE; here it asks for client
            // version 2.
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
            // No share context is passed, so textures and buffers are not shared with any other
            // context.
            EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
            // A failed creation is only logged here; the returned context may then be
            // EGL_NO_CONTEXT and is passed on unchanged.
            checkEglError("After eglCreateContext", egl);
            return context;
        }

        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
	}
	/**
	 * Picks an EGL config whose colour sizes exactly equal the requested ones and whose depth and
	 * stencil sizes are at least the requested ones.
	 */
	private static class ComponentSizeChooser implements GLSurfaceView.EGLConfigChooser {
        private static int EGL_OPENGL_ES2_BIT = 4;
        /**
         * Filter passed to eglChooseConfig: at least 4 bits per colour channel and ES 2.0
         * renderable; exact sizes are checked afterwards in chooseMatchingConfig.
         */
        private static int[] s_configAttribs2 = {
            EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        };

        public ComponentSizeChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
            mRedSize = redSize;
            mGreenSize = greenSize;
            mBlueSize = blueSize;
            mAlphaSize = alphaSize;
            mDepthSize = depthSize;
            mStencilSize = stencilSize;
        }
        
        /**
         * Calls eglChooseConfig twice: first with a null array only to get the count, then with an
         * array of that size to fetch the configs.
         */
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] num_config = new int[1];
            egl.eglChooseConfig(display, s_configAttribs2, null, 0,
                    num_config);
            int numConfigs = num_config[0];
            // Throwing here ends surface setup when the display offers no ES 2.0 config at all.
            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, s_configAttribs2, configs, numConfigs, num_config);
            return chooseMatchingConfig(egl, display, configs);
        }

        /**
         * Returns the first match in the order EGL listed the configs, or null when none matches;
         * for example, with 5-6-5-0 requested, an 8-8-8-8 config is skipped even though it has
         * more bits.
         */
        public EGLConfig chooseMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for(EGLConfig config : configs) {
	            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
	            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
	            if ((d >= mDepthSize) && (s >= mStencilSize)) {
	                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
	                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
	                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
	                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
	                if ((r == mRedSize) && (g == mGreenSize)
	                        && (b == mBlueSize) && (a == mAlphaSize)) {
	                    return config;
	                }
	            }
            }
            return null;
        }

        private int getConfigAttrib(EGL10 egl, EGLDisplay display,
                EGLConfig config, int attribute, int defaultValue) {

            // On a failed query the default is returned, so an unreadable depth or stencil size
            // counts as 0 and passes only when 0 was requested.
            if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
                return mValue[0];
            }
            return defaultValue;
        }

        protected int mRedSize;
        protected int mGreenSize;
        protected int mBlueSize;
        protected int mAlphaSize;
        protected int mDepthSize;
        protected int mStencilSize;
        /**
         * Single-element out-buffer reused by every getConfigAttrib call; its value is read right
         * after each query.
         */
        private int[] mValue = new int[1];
    }
	
	public GL2JNIView(Context context){
        super(context);
	    configure(false, 0, 0);
	}
	
    public GL2JNIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(false, 0, 0);
    }

    /**
     * Translucent mode needs both the TRANSLUCENT surface format and an 8-bit alpha config; opaque
     * mode uses 5-6-5 with no alpha.
     */
    private void configure(boolean isTranslucent, int depthSize, int stencilSize) {
        if (isTranslucent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        // GLSurfaceView requires these hooks to be set before setRenderer is called.
        setEGLContextFactory(new ContextFactory());
        setEGLConfigChooser(isTranslucent ? 
        		new ComponentSizeChooser(8, 8, 8, 8, depthSize, stencilSize) :
        		new ComponentSizeChooser(5, 6, 5, 0, depthSize, stencilSize));
	}

    private static void checkEglError(String prompt, EGL10 egl) {
        int error;
        // eglGetError returns and clears one pending error per call, so the loop logs each error
        // until EGL_SUCCESS comes back.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
        	Log.error(String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }
	
}
