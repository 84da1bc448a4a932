/*
 * Stand-in for the toggle button of the outside library this pane was written against, which is
 * not available here. It holds only the members that OutlookTabbedPane calls: a toggle button
 * that keeps the style it is given.
 */
package com.jidesoft.swing;

import javax.swing.Action;
import javax.swing.JToggleButton;

public class JideToggleButton extends JToggleButton {
    public JideToggleButton(Action action) {
        super(action);
    }

    public void setButtonStyle(int buttonStyle) {
        _buttonStyle = buttonStyle;
    }

    private int _buttonStyle;
}
