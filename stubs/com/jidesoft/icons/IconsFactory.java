/*
 * Stand-in for the icon loader of the outside library this pane was written against, which is not
 * available here. It holds only the member that OutlookTabToggle calls.
 */
package com.jidesoft.icons;

import javax.swing.ImageIcon;

public class IconsFactory {
    /**
     * Loads the image resource named relative to the given class.
     */
    public static ImageIcon getImageIcon(Class clazz, String fileName) {
        return new ImageIcon(clazz.getResource(fileName));
    }
}
