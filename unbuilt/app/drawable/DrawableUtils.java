/*
 * Bridges drawable and outline calls across Android API levels. asColorStateList turns a
 * ColorDrawable, or on API 29+ a ColorStateListDrawable, into a ColorStateList and returns null
 * for anything else. setOutlinePath chooses how a Path is applied to an Outline by API level, and
 * the nested holder classes keep each newer call in its own class.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableUtils
{
    public static class Api29Impl
    {
        private Api29Impl()
        {
        }

        public static void applyConvexPath(Outline outline, Path path)
        {
            outline.setConvexPath(path);
        }
    }

    public static class Api30Impl
    {
        private Api30Impl()
        {
        }

        public static void applyPath(Outline outline, Path path)
        {
            outline.setPath(path);
        }
    }

    private DrawableUtils()
    {
    }

    public static ColorStateList asColorStateList(Drawable drawable)
    {
        boolean flag = drawable instanceof ColorDrawable;
        if (flag)
        {
            // At any API level, a ColorDrawable becomes a single-color list.
            return ColorStateList.valueOf(((ColorDrawable)drawable).getColor());
        }
        // Below API 29 this null is returned for every drawable that is not a ColorDrawable.
        ColorStateList colorstatelist = null;
        if (Build.VERSION.SDK_INT >= 29)
        {
            if (!(drawable instanceof ColorStateListDrawable))
            {
                return null;
            }
            colorstatelist = ((ColorStateListDrawable)drawable).getColorStateList();
        }
        return colorstatelist;
    }

    public static void setOutlinePath(Outline outline, Path path)
    {
        // API 30 accepts a path of any shape.
        if (Build.VERSION.SDK_INT >= 30)
        {
            Api30Impl.applyPath(outline, path);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29)
        {
            try {
                // On API 29 setConvexPath throws IllegalArgumentException for a non-convex path.
                // It is caught, so the outline is simply left unchanged.
                Api29Impl.applyConvexPath(outline, path);
            }
           catch (IllegalArgumentException ex){}
            return;
        }
        // Below API 29, convexity is checked first instead of relying on the exception.
        if (path.isConvex())
        {
            Api29Impl.applyConvexPath(outline, path);
        }
    }
}
