package com.jidesoft.pane;

import com.jidesoft.icons.IconsFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * Toggle button drawn as a tab with a slanted right edge and an up or down arrow that follows the
 * selected state.
 */
class OutlookTabToggle extends JToggleButton implements UIResource {
    public OutlookTabToggle() {
        super();
    }

    public OutlookTabToggle(Icon icon) {
        super(icon);
    }

    public OutlookTabToggle(String text) {
        super(text);
    }

    public OutlookTabToggle(Action action) {
        super(action);
    }

    public OutlookTabToggle(String text, Icon icon) {
        super(text, icon);
    }

    /**
     * The super constructor calls updateUI() before the field initializers run, and the
     * initializers then set the same colors again, so both places must match.
     */
    public void updateUI() {
        super.updateUI();
        _tabRolloverBackground = new Color(255, 255, 230);
        _tabBackground = UIManager.getColor("control");
        _tabLineColor = UIManager.getColor("controlDkShadow");
    }

    /**
     * Never reports a size below the preferred one.
     */
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() {
        int width = 0;
        int height = 0;

        // The same 3-pixel offset is where paint starts drawing the arrow.
        width += 3; // leading space
        // Only upIcon is measured; paint draws downIcon when unselected, so the two are assumed to
        // be the same size.
        width += upIcon.getIconWidth();
        if (getIcon() != null) {
            width += getIcon().getIconWidth() + getIconTextGap();
        }
        width += getIconTextGap();
        Font font = getFont();
        FontMetrics fm = getFontMetrics(font);
        width += SwingUtilities.computeStringWidth(fm, getText());
        width += 3; // trailing space
        height = Math.max(upIcon.getIconHeight() + 2, 14);
        if (getIcon() != null) {
            height = Math.max(height, getIcon().getIconHeight());
        }
        // room for the slanted right edge
        width += height;

        // If upIcon is 10 x 10, there is no icon, the gap is 4 and the text is 40 wide: height =
        // max(12, 14) = 14, width = 3 + 10 + 4 + 40 + 3 + 14 = 74.
        return new Dimension(width, height);
    }

    /**
     * Replaces the whole paint, so no UI delegate, border or child painting takes place.
     */
    public void paint(Graphics g) {
        Color oldColor = g.getColor();

        g.setColor(UIManager.getColor("control"));
        g.fillRect(0, 0, getWidth(), getHeight());

        int width = getWidth() - 1;
        int height = getHeight() - 1;

        g.setColor(_tabLineColor);
        g.drawLine(0, 0, 0, height);
        g.drawLine(0, height, width - height, height);
        // The diagonal runs from the bottom edge up to the top-right corner, and its width equals
        // the height.
        g.drawLine(width - height, height, width, 0);

        int mark = 3;
        boolean fillLastLine = true;

        if (isRolloverEnabled()) {
            if (getModel().isRollover()) {
                g.setColor(_tabRolloverBackground);
                g.fillRect(1, 0, (width - height), height);
                // Column i is filled down to one pixel above the diagonal. With width 73 and
                // height 13, column 60 is filled to y 12 and column 72 to y 0.
                for (int i = width - height; i < width; i++) {
                    g.drawLine(i, 0, i, width - i - 1);
                }
                // The triangle is already filled in the rollover color, so the later fill is
                // skipped.
                fillLastLine = false;
            }
            else {
                g.setColor(_tabBackground);
                g.fillRect(1, 0, (width - height), height);
            }
        }
        else {
            g.setColor(_tabBackground);
            g.fillRect(1, 0, (width - height), height);
        }

        if (fillLastLine) {
            for (int i = width - height; i < width; i++) {
                g.drawLine(i, 0, i, width - i - 1);
            }
        }

        if (isSelected()) {
            upIcon.paintIcon(this, g, mark, (height - upIcon.getIconHeight()) / 2);
            mark += upIcon.getIconWidth();
            mark += getIconTextGap();
        }
        else {
            downIcon.paintIcon(this, g, mark, (height - downIcon.getIconHeight()) / 2);
            mark += downIcon.getIconWidth();
            mark += getIconTextGap();
        }

        if (getIcon() != null) {
            getIcon().paintIcon(this, g, mark, (height - getIcon().getIconHeight()) / 2);
            mark += getIcon().getIconWidth();
            mark += getIconTextGap();
        }
        g.setColor(getForeground());
        Font font = getFont();
        FontMetrics fm = getFontMetrics(font);
        int ascent = fm.getAscent();

        g.setFont(getFont());
        // Baseline roughly centered on the height, moved 2 pixels up.
        g.drawString(getText(), mark, (height + ascent) / 2 - 2);

        g.setColor(oldColor);
    }

    static Icon upIcon = IconsFactory.getImageIcon(OutlookTabToggle.class, "icons/up.png");
    static Icon downIcon = IconsFactory.getImageIcon(OutlookTabToggle.class, "icons/down.png");

    protected Color _tabRolloverBackground = new Color(255, 255, 230);
    protected Color _tabBackground = UIManager.getColor("control");
    protected Color _tabLineColor = UIManager.getColor("controlDkShadow");

}
