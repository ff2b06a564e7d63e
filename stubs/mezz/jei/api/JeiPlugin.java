// Stand-in for JEI's JeiPlugin: marks the classes JEI creates.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface JeiPlugin { }
