package com.jidesoft.pane;

import com.jidesoft.swing.JideToggleButton;
import com.jidesoft.utils.Lm;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.UIResource;

/**
 * Tabbed pane that stacks one toggle button per tab and gives all remaining height to the selected
 * tab's component; the other components get zero height and are hidden.
 */
public class OutlookTabbedPane extends JTabbedPane {
    public OutlookTabbedPane() {
        super();
        // With BOTTOM the content sits above the button stack; TabLayout puts the buttons first
        // only for TOP.
        setTabPlacement(BOTTOM);
        _buttons = new Vector();
        buttonGroup = new ButtonGroup();
        setLayout(createLayout());
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    }

    /**
     * Does not call super.updateUI(), so no tabbed-pane UI delegate is installed and the TabLayout
     * set in the constructor is not replaced.
     */
    public void updateUI() {
        // The JTabbedPane constructor calls updateUI() before _buttons is assigned, so it can be
        // null here.
        if(_buttons != null) {
            for(int i = 0; i < _buttons.size(); i++) {
                ((AbstractButton)_buttons.elementAt(i)).updateUI();
            }
        }
        for(int i = 0; i < getTabCount(); i++) {
            Component c = getComponentAt(i);
            if(c instanceof JComponent) {
                ((JComponent) c).updateUI();
            }
        }
    }

    protected LayoutManager createLayout() {
        return new TabLayout();
    }

    protected Action createSwitchPageAction(String name, Icon icon, int index) {
        return new SwitchPageAction(name, icon, index);
    }

    public Vector getButtons() {
        return _buttons;
    }

    /**
     * Lays out at once because TabLayout gives bounds only to the selected component; without it
     * the new page would stay at zero height until the next layout pass.
     */
    public void setSelectedIndex(int index) {
        super.setSelectedIndex(index);
        invalidate();
        doLayout();
    }

    public void removeTabAt(int index) {
        // Taken before anything is removed; a bad index fails here, before any state changes.
        AbstractButton button = (AbstractButton)_buttons.elementAt(index);

        // Moves the selection back one when an earlier tab goes, or when the selected last tab
        // goes. With 3 tabs and tab 2 selected, removing any tab leaves tab 1 selected.
        super.removeTabAt(index);
        _buttons.removeElementAt(index);
        buttonGroup.remove(button);
        remove(button);
        int n = _buttons.size();
        // Buttons after the removed one shift down a slot, so their actions are renumbered to the
        // tab they now stand for. Removing tab 1 of 4 turns the old 2 and 3 into 1 and 2.
        for (int i = index; i < n; i++) {
            SwitchPageAction sa = (SwitchPageAction)((AbstractButton)_buttons.elementAt(i)).getAction();
            sa.setIndex(i);
        }
    }

    public void insertTab(String title, Icon icon, Component component,
                          String tip, int index) {
        super.insertTab(title, icon, component, tip, index);
        // super.insertTab runs first so the tab exists before its button is added at the same
        // index.
        AbstractButton button = createButton(createSwitchPageAction(title, icon, index));
        if (button instanceof UIResource) {
            button.setToolTipText(tip);
            _buttons.insertElementAt(button, index);
            // Buttons after the new one shift up a slot, so their actions are renumbered too.
            for (int i = index + 1; i < _buttons.size(); i++) {
                ((SwitchPageAction)((AbstractButton)_buttons.elementAt(i)).getAction()).setIndex(i);
            }
            buttonGroup.add(button);
            // JTabbedPane selects the first tab added, so that tab's button must start pressed.
            if(index == getSelectedIndex()) {
                button.setSelected(true);
            }
            add(button);
            // TabLayout sets visibility from the selection on every layout pass.
            component.setVisible(true);
        }
        else {
            throw new IllegalArgumentException("The button returned from createButton(Actoin action) method is not an instance of UIResoruce.");
        }
    }

    /**
     * Overrides must return a UIResource button, or insertTab throws. Its action must stay the
     * SwitchPageAction passed in, because removeTabAt casts it back.
     */
    protected AbstractButton createButton(Action action) {
        // if it's not SwitchPageAction, the code should be re-organized
        TabButton button = new TabButton(action);
        customizeButton(button);
        return button;
    }

    private void checkIndex(int index) {
        // Checked against the button list, which holds one button per tab.
        if (index < 0 || index >= getButtons().size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Tab count: " + getButtons().size());
        }
    }

    /**
     * Getters read from the button; each setter writes both the button and the inherited tab data
     * so the two stay in step.
     */
    public int getMnemonicAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getMnemonic();
    }

    public void setMnemonicAt(int index, int mnemonic) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setMnemonic(mnemonic);
        super.setMnemonicAt(index, mnemonic);
    }

    public int getDisplayedMnemonicIndexAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getDisplayedMnemonicIndex();
    }

    public void setDisplayedMnemonicIndexAt(int index, int mnemonicIndex) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setDisplayedMnemonicIndex(mnemonicIndex);
        super.setDisplayedMnemonicIndexAt(index, mnemonicIndex);
    }

    public void setTitleAt(int index, String title) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setText(title);
        super.setTitleAt(index, title);
    }

    public String getTitleAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getText();
    }

    public Icon getIconAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getIcon();
    }

    public void setIconAt(int index, Icon icon) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setIcon(icon);
        super.setIconAt(index, icon);
    }

    public Icon getDisabledIconAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getDisabledIcon();
    }

    public void setDisabledIconAt(int index, Icon disabledIcon) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setDisabledIcon(disabledIcon);
        super.setDisabledIconAt(index, disabledIcon);
    }

    public String getToolTipTextAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getToolTipText();
    }

    public void setToolTipTextAt(int index, String toolTipText) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setToolTipText(toolTipText);
        super.setToolTipTextAt(index, toolTipText);
    }

    public boolean isEnabledAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).isEnabled();
    }

    public void setEnabledAt(int index, boolean enabled) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setEnabled(enabled);
        super.setEnabledAt(index, enabled);
    }

    public void setForegroundAt(int index, Color foreground) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setForeground(foreground);
        super.setForegroundAt(index, foreground);
    }

    public Color getForegroundAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getForeground();
    }

    public void setBackgroundAt(int index, Color background) {
        checkIndex(index);
        ((AbstractButton)getButtons().get(index)).setBackground(background);
        super.setBackgroundAt(index, background);
    }

    public Color getBackgroundAt(int index) {
        checkIndex(index);
        return ((AbstractButton)getButtons().get(index)).getBackground();
    }

    protected void customizeButton(AbstractButton button) {
        // Opaque so a color set through setBackgroundAt is painted.
        button.setOpaque(true);
    }

    protected Vector _buttons;
    private ButtonGroup buttonGroup;

    private class TabLayout implements LayoutManager {
        public void addLayoutComponent(String name, Component comp) {
        }

        public void removeLayoutComponent(Component comp) {
        }

        public Dimension preferredLayoutSize(Container parent) {
            return minimumLayoutSize(parent);
        }

        public Dimension minimumLayoutSize(Container parent) {
            if (!(parent instanceof OutlookTabbedPane)) {
                return new Dimension(0, 0);
            }

            OutlookTabbedPane pane = (OutlookTabbedPane)parent;

            if (pane.getButtons().size() == 0) {
                return new Dimension(0, 0);
            }
            // Every button is taken to be as tall as the first. Width is left to the parent. With
            // 4 tabs and 24-pixel buttons this gives 0 x 96.
            int height = ((AbstractButton)pane.getButtons().elementAt(0)).getPreferredSize().height;
            return new Dimension(0, pane.getTabCount() * height);
        }

        public void layoutContainer(Container parent) {
            if (!(parent instanceof OutlookTabbedPane)) {
                return;
            }

            OutlookTabbedPane pane = (OutlookTabbedPane)parent;

            if (pane.getButtons().size() == 0) {
                return;
            }

            Insets insets = pane.getInsets();
            int width = pane.getWidth() - insets.left - insets.right;
            int height = ((AbstractButton)pane.getButtons().elementAt(0)).getPreferredSize().height;
            Vector vector = pane.getButtons();
            // Height left for the selected component. With a 300-pixel pane, insets of 2, and 3
            // buttons of 24: 300 - 2 - 2 - 72 = 224. It turns negative when the pane is shorter
            // than the button stack.
            int componentHeight = pane.getHeight() - insets.top - insets.bottom - vector.size() * height;

            int currHeight = (pane.getTabPlacement() == TOP) ? insets.top : insets.top + componentHeight;
            int n = vector.size();
            for (int i = 0; i < n; i++) {
                ((AbstractButton)vector.elementAt(i)).setBounds(insets.left, currHeight, width, height);
                currHeight += height;

                // Assumes a component exists for every button index; insertTab and removeTabAt
                // keep the two lists the same length.
                Component c = pane.getComponentAt(i);
                if (pane.getSelectedIndex() == i) {
                    // The pressed button follows the selection, however it was changed.
                    ((AbstractButton)vector.elementAt(i)).setSelected(true);
                    c.setBounds(insets.left, (pane.getTabPlacement() == TOP) ? pane.getHeight() - insets.bottom - componentHeight : insets.top, width, componentHeight);
                    c.setVisible(true);
                }
                else {
                    c.setBounds(insets.left, 0, width, 0);
                    c.setVisible(false);
                }
            }
        }
    }

    private class TabButton extends JideToggleButton implements UIResource {
        public TabButton(Action action) {
            super(action);
            setButtonStyle(1);
        }
    }

    /**
     * Action used set page.
     */
    private class SwitchPageAction extends AbstractAction {
        /**
         * Mutable because removeTabAt renumbers the action when an earlier tab is removed.
         */
        private int index = 0;

        public SwitchPageAction(String name, Icon icon, int index) {
            super(name, icon);
            this.index = index;
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // Clicking the already selected tab does nothing, which avoids a needless layout.
            if (getSelectedIndex() == index)
                return;
            setSelectedIndex(index);
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    static {
        // Runs once, when the class is loaded, before any pane is constructed.
        if (!Lm.isCompProductPurchased()) {
            Lm.showInvalidProductMessage(OutlookTabbedPane.class.getName(), 2);
        }
    }
}
