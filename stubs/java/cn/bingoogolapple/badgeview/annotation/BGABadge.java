package cn.bingoogolapple.badgeview.annotation;

/*
 * Stand-in for BGABadgeView's @BGABadge: names the view types that get a badge view. The badge
 * views themselves (BGABadgeImageView, BGABadgeTextView) are written by hand here in place of
 * the annotation processor's output.
 */

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BGABadge {
    Class[] value();
}
