// Stand-in for the game engine's renderer: it draws nothing and keeps what it was asked to draw.
package com.rabbit.gbd.graphics;

import com.rabbit.gbd.graphics.a.c;

import java.util.ArrayList;
import java.util.List;

public class Renderer {
    /** This frame's draws, each as frame id, x, y, layer. */
    public final List<int[]> draws = new ArrayList<>();
    /** Textures and effects asked for since the start, in order. */
    public final List<String> textures = new ArrayList<>();
    public final List<c> effects = new ArrayList<>();

    /** Starts a new frame. */
    public void clear() {
        draws.clear();
    }

    public void c(int frame, int x, int y, int layer) {
        draws.add(new int[] {frame, x, y, layer});
    }

    public void a(int frame, int x, int y, int layer, float p0, float p1, float p2, float p3,
                  float p4, float p5, float p6, boolean b0, boolean b1) {
        c(frame, x, y, layer);
    }

    public void a(String texture, int x, int y) {
        textures.add(texture);
    }

    public void a(c effect, int layer, float seconds) {
        effects.add(effect);
    }
}
