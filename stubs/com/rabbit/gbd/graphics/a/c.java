// Stand-in for the game engine's screen effects.
package com.rabbit.gbd.graphics.a;

public enum c {
    FadeInFromBlack,
    FadeOutToBlack
}
