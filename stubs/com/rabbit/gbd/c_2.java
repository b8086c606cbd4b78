// Stand-in for the game engine, which is not part of this project: its global container and renderer.
package com.rabbit.gbd;

import com.rabbit.gbd.graphics.Renderer;

public class c_2 {
    /** The engine's view container and UI-thread handler. */
    public static com.rabbit.gbd.a.a a;
    /** The renderer. */
    public static Renderer f;
}
