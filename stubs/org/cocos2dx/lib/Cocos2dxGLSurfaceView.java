/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (the game engine's GL view, which is not rebuilt
 * here): a plain GLSurfaceView with no renderer attached.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
