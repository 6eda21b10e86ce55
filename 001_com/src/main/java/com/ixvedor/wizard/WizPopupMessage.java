package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import javax.swing.JOptionPane;

/**
 * Wizard action that shows a warning dialog with a single OK button.
 */
public class WizPopupMessage extends WizardAction {

    public WizPopupMessage() {
    }
    
    public String getShowMessage() {
      return ShowMessage;
    }
  
    public void setShowMessage(String ShowMessage) {
      this.ShowMessage = ShowMessage;
    }
    
    private String ShowMessage = "AT-View Plus";
    
    public void execute(WizardBeanEvent evt) {
      Object options[]= { "OK" };
      
      // The message is resolved first so it may contain wizard placeholders. The chosen option is
      // ignored.
      JOptionPane.showOptionDialog(null,resolveString(ShowMessage),"AT-View Plus 2.2 Installer",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options, options[0]);
    }     
}
