/*
 * Stand-in for the toggle button of the outside library this pane was written against, which is
 * not available here. It holds only the members that OutlookTabbedPane calls: a JButton with a
 * toggle model, drawn by the look and feel's toggle-button UI, that keeps the style it is given.
 */
package com.jidesoft.swing;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToggleButton;

public class JideToggleButton extends JButton {
    public JideToggleButton(Action action) {
        super(action);
        setModel(new JToggleButton.ToggleButtonModel());
    }

    public String getUIClassID() {
        return "ToggleButtonUI";
    }

    public void setButtonStyle(int buttonStyle) {
        _buttonStyle = buttonStyle;
    }

    private int _buttonStyle;
}
