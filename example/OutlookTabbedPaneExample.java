import com.jidesoft.pane.OutlookTabbedPane;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Shows an OutlookTabbedPane with three tabs; clicking a tab's button shows its page.
 */
public class OutlookTabbedPaneExample {
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                OutlookTabbedPane pane = new OutlookTabbedPane();
                String[] titles = {"Mail", "Calendar", "Contacts"};
                for (int i = 0; i < titles.length; i++) {
                    pane.addTab(titles[i], null, new JLabel(titles[i] + " page", SwingConstants.CENTER), titles[i]);
                }
                JFrame frame = new JFrame("OutlookTabbedPane example");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(pane);
                frame.setSize(300, 400);
                frame.setVisible(true);
            }
        });
    }
}
