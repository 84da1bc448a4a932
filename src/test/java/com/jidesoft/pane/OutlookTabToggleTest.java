package com.jidesoft.pane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

import static org.junit.Assert.*;

public class OutlookTabToggleTest {
    private static ImageIcon icon(int size, Color color) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, size, size);
        return new ImageIcon(image);
    }

    @Test
    public void preferredSizeCountsArrowIconGapTextAndSlantedEdge() {
        OutlookTabToggle toggle = new OutlookTabToggle("Mail");
        int gap = toggle.getIconTextGap();
        int text = SwingUtilities.computeStringWidth(toggle.getFontMetrics(toggle.getFont()), "Mail");
        assertEquals(new Dimension(3 + 10 + gap + text + 3 + 14, 14), toggle.getPreferredSize());
        toggle.setIcon(icon(20, Color.BLACK));
        assertEquals(new Dimension(3 + 10 + 20 + gap + gap + text + 3 + 20, 20), toggle.getPreferredSize());
        assertEquals(toggle.getPreferredSize(), toggle.getMinimumSize());
    }

    private BufferedImage paint(OutlookTabToggle toggle) {
        toggle.setSize(120, 20);
        BufferedImage image = new BufferedImage(120, 20, BufferedImage.TYPE_INT_RGB);
        toggle.paint(image.getGraphics());
        return image;
    }

    @Test
    public void paintDrawsOutlineFillArrowIconAndText() {
        Icon up = OutlookTabToggle.upIcon, down = OutlookTabToggle.downIcon;
        OutlookTabToggle.upIcon = icon(10, Color.GREEN);
        OutlookTabToggle.downIcon = icon(10, Color.BLUE);
        try {
            OutlookTabToggle toggle = new OutlookTabToggle("Mail", icon(10, Color.MAGENTA));
            toggle._tabBackground = Color.YELLOW;
            toggle.setForeground(Color.RED);
            BufferedImage image = paint(toggle);
            int line = UIManager.getColor("controlDkShadow").getRGB();
            assertEquals(line, image.getRGB(0, 10));
            assertEquals(line, image.getRGB(50, 19));
            assertEquals(line, image.getRGB(110, 9));
            assertEquals(Color.YELLOW.getRGB(), image.getRGB(60, 2));
            assertEquals(Color.YELLOW.getRGB(), image.getRGB(110, 2));
            assertEquals(UIManager.getColor("control").getRGB(), image.getRGB(115, 15));
            assertEquals(Color.BLUE.getRGB(), image.getRGB(5, 9));
            assertEquals(Color.MAGENTA.getRGB(), image.getRGB(3 + 10 + toggle.getIconTextGap() + 2, 9));
            int textPixels = 0;
            for (int x = 30; x < 100; x++) {
                for (int y = 0; y < 19; y++) {
                    textPixels += image.getRGB(x, y) == Color.RED.getRGB() ? 1 : 0;
                }
            }
            assertTrue(textPixels > 0);
            toggle.setSelected(true);
            assertEquals(Color.GREEN.getRGB(), paint(toggle).getRGB(5, 9));
        }
        finally {
            OutlookTabToggle.upIcon = up;
            OutlookTabToggle.downIcon = down;
        }
    }

    @Test
    public void paintFillsWithTheRolloverColorWhileRolledOver() {
        OutlookTabToggle toggle = new OutlookTabToggle("Mail");
        toggle.setRolloverEnabled(true);
        toggle.getModel().setRollover(true);
        BufferedImage image = paint(toggle);
        assertEquals(new Color(255, 255, 230).getRGB(), image.getRGB(60, 2));
        assertEquals(new Color(255, 255, 230).getRGB(), image.getRGB(110, 2));
        toggle.getModel().setRollover(false);
        assertEquals(UIManager.getColor("control").getRGB(), paint(toggle).getRGB(110, 2));
    }
}
