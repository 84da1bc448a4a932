package com.jidesoft.pane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicPanelUI;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class OutlookTabbedPaneTest {
    private OutlookTabbedPane pane;
    private JPanel mail, calendar, contacts;
    private ImageIcon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));

    @Before
    public void setUp() {
        pane = new OutlookTabbedPane();
        mail = new JPanel();
        calendar = new JPanel();
        contacts = new JPanel();
        pane.addTab("Mail", icon, mail, "mail tip");
        pane.addTab("Calendar", calendar);
        pane.addTab("Contacts", contacts);
        pane.setSize(200, 300);
        pane.doLayout();
    }

    private AbstractButton button(int index) {
        return (AbstractButton) pane.getButtons().elementAt(index);
    }

    private void assertShown(Component page) {
        for (int i = 0; i < pane.getTabCount(); i++) {
            Component c = pane.getComponentAt(i);
            assertEquals(c == page, c.isVisible());
            assertEquals(c == page, c.getHeight() > 0);
            assertEquals(c == page, button(i).isSelected());
        }
        assertSame(page, pane.getSelectedComponent());
    }

    @Test
    public void stacksOneButtonPerTabAndGivesTheSelectedPageTheRest() {
        assertEquals("Mail", button(0).getText());
        assertSame(icon, button(0).getIcon());
        assertEquals("mail tip", button(0).getToolTipText());
        assertTrue(button(0).isSelected());
        int h = button(0).getPreferredSize().height;
        assertEquals(new Rectangle(2, 2, 196, 296 - 3 * h), mail.getBounds());
        assertEquals(new Rectangle(2, 298 - 3 * h, 196, h), button(0).getBounds());
        assertShown(mail);
        pane.setTabPlacement(OutlookTabbedPane.TOP);
        pane.doLayout();
        assertEquals(new Rectangle(2, 2, 196, h), button(0).getBounds());
        assertEquals(new Rectangle(2, 2 + 3 * h, 196, 296 - 3 * h), mail.getBounds());
        assertEquals(new Dimension(0, 3 * h), pane.getPreferredSize());
        assertEquals(new Dimension(0, 3 * h), pane.getMinimumSize());
    }

    @Test(expected = IllegalArgumentException.class)
    public void createButtonThatIsNoUIResourceIsRefused() {
        new OutlookTabbedPane() {
            protected AbstractButton createButton(Action action) {
                return new JToggleButton(action);
            }
        }.addTab("Mail", mail);
    }

    @Test
    public void clickingAButtonSelectsItsPage() {
        button(1).doClick();
        assertShown(calendar);
        button(1).doClick();
        assertShown(calendar);
    }

    @Test
    public void removingABadIndexFailsBeforeAnythingChanges() {
        try {
            pane.removeTabAt(3);
            fail();
        }
        catch (IndexOutOfBoundsException e) {
        }
        assertEquals(3, pane.getTabCount());
        assertEquals(3, pane.getButtons().size());
        assertEquals(6, pane.getComponentCount());
    }

    @Test
    public void setSelectedIndexShowsThePageAndPressesItsButtonAtOnce() {
        pane.setSelectedIndex(2);
        assertShown(contacts);
    }

    @Test
    public void removingAnEarlierTabKeepsTheSelectedPage() {
        button(2).doClick();
        pane.removeTabAt(0);
        pane.doLayout();
        assertShown(contacts);
    }

    @Test
    public void removingTheSelectedTabSelectsANeighbourAndLaterButtonsKeepTheirPages() {
        pane.removeTabAt(0);
        pane.doLayout();
        assertEquals(2, pane.getButtons().size());
        assertShown(calendar);
        button(1).doClick();
        assertShown(contacts);
        pane.removeTabAt(1);
        pane.doLayout();
        assertShown(calendar);
    }

    @Test
    public void insertingBeforeOtherTabsKeepsEachButtonOnItsOwnPage() {
        pane.insertTab("Notes", null, new JPanel(), "tip", 0);
        pane.doLayout();
        assertEquals("Notes", button(0).getText());
        button(1).doClick();
        assertShown(mail);
        button(2).doClick();
        assertShown(calendar);
        button(3).doClick();
        assertShown(contacts);
    }

    @Test
    public void perTabPropertiesAreSetOnTheButton() {
        ImageIcon disabled = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
        pane.setTitleAt(1, "Agenda");
        pane.setIconAt(1, icon);
        pane.setDisabledIconAt(1, disabled);
        pane.setToolTipTextAt(1, "agenda tip");
        pane.setEnabledAt(1, false);
        pane.setMnemonicAt(1, 'G');
        pane.setDisplayedMnemonicIndexAt(1, 2);
        pane.setForegroundAt(1, Color.RED);
        pane.setBackgroundAt(1, Color.BLUE);
        AbstractButton b = button(1);
        assertEquals("Agenda", b.getText());
        assertSame(icon, b.getIcon());
        assertSame(disabled, b.getDisabledIcon());
        assertEquals("agenda tip", b.getToolTipText());
        assertFalse(b.isEnabled());
        assertEquals('G', b.getMnemonic());
        assertEquals(2, b.getDisplayedMnemonicIndex());
        assertEquals(Color.RED, b.getForeground());
        assertEquals(Color.BLUE, b.getBackground());
        b.setText("Read back");
        assertEquals("Read back", pane.getTitleAt(1));
    }

    @Test
    public void anIndexOutsideTheTabsNamesIndexAndTabCount() {
        try {
            pane.getTitleAt(3);
            fail();
        }
        catch (IndexOutOfBoundsException e) {
            assertEquals("Index: 3, Tab count: 3", e.getMessage());
        }
    }

    @Test
    public void updateComponentTreeUIReachesButtonsAndPagesAndKeepsTheStack() {
        LayoutManager layout = pane.getLayout();
        button(0).setUI(new BasicButtonUI());
        mail.setUI(new BasicPanelUI());
        SwingUtilities.updateComponentTreeUI(pane);
        assertSame(UIManager.getUI(button(0)).getClass(), button(0).getUI().getClass());
        assertSame(UIManager.getUI(mail).getClass(), mail.getUI().getClass());
        assertNull(pane.getUI());
        assertSame(layout, pane.getLayout());
    }
}
