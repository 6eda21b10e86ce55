/*
 * An AWT wizard panel that lets the user type or browse for a destination directory and keeps that
 * text in step with the WizPanelDestination bean. initialize builds a single column holding a
 * caption pane, a text field and a right-aligned browse button, and registers this object as the
 * listener on the field and on the button. Edits in the field flow to the bean through
 * textValueChanged. entering and propertyChanged pull bean values back into the widgets. The
 * browse button opens a DirectoryBrowser, and build passes the names of the browser classes and
 * this class's nested listeners to the builder.
 */
package com.installshield.product.wizardbeans;

import com.installshield.util.LocalizedStringResolver;
import com.installshield.util.MnemonicString;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.DefaultAWTWizardPanelImpl;
import com.installshield.wizard.awt.FlowLabel;
import com.installshield.wizard.awt.Spacing;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizardx.ui.DirectoryBrowser;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;

/**
 * AWT implementation for the WizPanelDestination bean.
 */


public class WizPanelDestinationAWTImpl
    extends DefaultAWTWizardPanelImpl
    implements ActionListener, TextListener
{
    private Button browse;
    private FlowLabel caption;
    private Panel captionPane = null;
    /**
     * Class fields cached by build, so each classForName lookup runs only while its field is still
     * null.
     */
    static Class directoryBrowserClass;
    static Class comparatorClass;
	static Class  dirTextDisplayClass;
	static Class  fileStructureClass;
	static Class  iconBase11Class;
	static Class  iconListBox11Class;
    /**
     * Stays null until initialize runs, so the refresh methods must not be called before then.
     */
    private TextField destination;

public WizPanelDestinationAWTImpl()
{
    caption = null;
    destination = null;
    browse = null;
}



public void actionPerformed( ActionEvent evt )
{
    // Searchs the parents of this component to find the frame.
    Component c = getParent();
    // Climbs the container chain to the first Frame; if none is found, c ends as null and the
    // browser gets a null owner.
    while (c != null && !(c instanceof Frame))
        c = c.getParent();

    try
    {
        DirectoryBrowser dirBrowser =
            new DirectoryBrowser( (Frame)c,
                        LocalizedStringResolver.resolve( "com.installshield.wizardx.i18n.WizardXResources",
                                        "DirectoryInputComponent.selectDirectory" ),
                        null,
                        (FileService)getPanel().getServices().getService( "fileService" ),
						LocalizedStringResolver.resolve( "com.installshield.wizardx.i18n.WizardXResources", "DirectoryBrowser.Folder" ));
        dirBrowser.setSelectionType( 1 );
        // The browser starts at whatever is currently typed in the field.
        dirBrowser.setInitialDirectory( destination.getText() );
        dirBrowser.run();
        // A null dirName leaves the field unchanged; otherwise setText replaces the typed path.
        if (dirBrowser.dirName() != null)
            destination.setText(dirBrowser.dirName());
    }
    catch ( Exception exc )
    {
        // Any failure while creating or running the browser is logged, not rethrown.
        getPanel().logEvent( this, "ERROR", exc );
    }
}


public void build( WizardBuilderSupport builder )
{
	try {
	    	// Each ternary loads a class only when its cache field is null, then hands its name to
	    	// putClass; the $1 and listener names are passed as plain strings.
	    	builder.putClass( (directoryBrowserClass == null ?
                           (directoryBrowserClass =
                            classForName("com.installshield.wizardx.ui.DirectoryBrowser")) :
                           directoryBrowserClass).getName());
            builder.putClass("com.installshield.wizardx.ui.DirectoryBrowser$1");
            builder.putClass( (iconBase11Class == null ?
                (iconBase11Class = classForName("com.installshield.wizardx.ui.DirectoryBrowser$IconBase11"))
                			: iconBase11Class ).getName() );
             builder.putClass( (iconListBox11Class == null ?
                (iconListBox11Class = classForName("com.installshield.wizardx.ui.DirectoryBrowser$IconListBox11"))
                			: iconListBox11Class ).getName() );  
            builder.putClass( (dirTextDisplayClass == null ?
                (dirTextDisplayClass = classForName("com.installshield.wizardx.ui.DirectoryBrowser$DirTextDisplay"))
                			: dirTextDisplayClass).getName() );    			 
              builder.putClass( (fileStructureClass == null ?
                (fileStructureClass = classForName("com.installshield.wizardx.ui.DirectoryBrowser$FileStructure"))
                			: fileStructureClass).getName() );  
              builder.putClass( (comparatorClass == null ?
                (comparatorClass = classForName("com.installshield.wizardx.ui.DirectoryBrowser$Comparator"))
                			: comparatorClass).getName() );              	 
            builder.putClass("com.installshield.product.wizardbeans.WizPanelDestinationAWTImpl$CustomTextListener");
            builder.putClass("com.installshield.product.wizardbeans.WizPanelDestinationAWTImpl$CustomKeyListener");
		}
		catch( IOException ioe)
    {
    	// An IOException from any putClass skips the registrations after it.
    	builder.logEvent(this, "ERROR",ioe);
    	ioe.printStackTrace();
    }
}


static Class classForName( String className )
{
    try
    {
        return Class.forName( className );
    }
    catch ( ClassNotFoundException exc )
    {
        // Turns the checked exception into an Error, so a missing class is not caught by build's
        // IOException handler.
        throw new NoClassDefFoundError( exc.getMessage() );
    }
}


public void entering( WizardBeanEvent evt )
{
    // Reloads the bean's value every time the panel is entered, discarding unsaved text in the
    // field.
    refreshDestination();
}


private WizPanelDestination getDP()
{
    // Assumes the owning panel is a WizPanelDestination; any other panel fails this cast with
    // ClassCastException.
    return ( ( WizPanelDestination )getPanel() );
}

public void initialize( WizardBeanEvent evt )
{
    super.initialize( evt );

    getContentPane().add( Spacing.createVerticalSpacing( 6 ) );
    getContentPane().setLayout( new ColumnLayout() );
    // The caption gets its own pane so refreshDestinationCaption can rebuild it without touching
    // the other rows.
    getContentPane().add( captionPane = new Panel(),
        ColumnConstraints.createHorizontalFill() );
    captionPane.setLayout( new ColumnLayout() );
    caption = new FlowLabel();
    refreshDestinationCaption();
    getContentPane().add( destination = new TextField(),
        ColumnConstraints.createHorizontalFill() );
    // The listener is attached before the field is filled, so a text event from that first setText
    // also reaches setDestination.
    destination.addTextListener(this);
    refreshDestination();
    getContentPane().add( Spacing.createVerticalSpacing( 4 ) );
    getContentPane().add( browse = new Button(),
        ColumnConstraints.createRightAlign() );
    browse.addActionListener( this );
    refreshBrowseCaption();
}


public void propertyChanged( String propertyName )
{
    super.propertyChanged( propertyName );

    // Only these two names refresh widgets here; the destination text itself is refreshed only by
    // entering.
    if ( propertyName.equals( "destinationCaption" ) )
        refreshDestinationCaption();
    else if ( propertyName.equals( "browseCaption" ) )
        refreshBrowseCaption();
}


private void refreshBrowseCaption()
{
    // Mnemonic markup is stripped for the plain AWT label, and two spaces are padded on each side.
    browse.setLabel( "  " +
        MnemonicString.stripMn( resolveString( getDP().
        getBrowseCaption() ) ) + "  " );
}


private void refreshDestination()
{
      // The resolved text overwrites whatever is currently typed.
      destination.setText( resolveString( getDP().
             getDestination() ) );

}


private void refreshDestinationCaption()
{
    // Clearing first keeps repeated calls from stacking labels; an empty caption leaves the pane
    // empty.
    captionPane.removeAll();
    String capStr = MnemonicString.stripMn( resolveString(
        getDP().getDestinationCaption() ) );

    if ( capStr.length() > 0 )
    {
        caption.setText( capStr );
        captionPane.add( caption, ColumnConstraints.createHorizontalFill() );
        captionPane.add( Spacing.createVerticalSpacing( 4 ) );
	// Re-lays out and redraws the label, since this can run after the panel is already shown.
	caption.validate();
	caption.repaint();
    }
}

public void textValueChanged(TextEvent e)
{
    // Every edit, including a half-typed path, is stored in the bean as raw text.
    getDP().setDestination(destination.getText());
}
}
