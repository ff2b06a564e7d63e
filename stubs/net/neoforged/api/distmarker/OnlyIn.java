// Stand-in for NeoForge's OnlyIn: marks a class as present on one side only.
package net.neoforged.api.distmarker;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn { Dist value(); }
