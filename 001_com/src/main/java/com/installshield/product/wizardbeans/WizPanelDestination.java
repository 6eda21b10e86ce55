/*
 * Lets the user choose where the product is installed, through an AWT directory field or a console
 * prompt, and checks and stores that choice. Setup runs in a fixed order: initialize gets the file
 * service and builds the field, createUI builds the field's interface, and entered fills the field
 * from the product's absoluteInstallLocation property. On leaving, queryExit runs
 * validateDestination and, if it passes, writes the field's directory to the product's
 * installLocation property. execute later creates the directory only when it is missing and the
 * wizard holds a "yes" reply under CREATE_DIR.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.util.StringUtils;
import com.installshield.util.TTYDisplay;
import com.installshield.wizard.OptionsTemplateEntry;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.Spacing;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.DirectoryInputComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

public class WizPanelDestination extends ExtendedWizardPanel
    implements ActionListener
{
    /**
     * Loaded when the panel is built; ResourceBundle.getBundle throws MissingResourceException if
     * no ErrorResource bundle is found. validateDestination takes its error texts from here.
     */
    ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource");
    /**
     * Product bean path used for reading absoluteInstallLocation and for writing installLocation.
     */
    private String productURL = "/product.xml";
    private DirectoryInputComponent destinationField = null;
    private FileService fileService = null;
    private WizardUI ui = null;
    /**
     * Wizard value key that execute checks; only an exact match with YES_RESPONSE causes the
     * directory to be created.
     */
    private final static String CREATE_DIR = "createDirectoryResponse";
    private final static String YES_RESPONSE = "yes";
    private final static String NO_RESPONSE = "no";

    public WizPanelDestination()
    {
        setDescription("$L(com.installshield.product.i18n.ProductResources, DestinationPanel.description, $P(displayName))");
    }

    /**
     * The file service is fetched before the field is built because it is passed to
     * DirectoryInputComponent. If the service lookup fails, the error is logged and fileService
     * stays null.
     */
    protected void initialize()
    {
        super.initialize();

        // get the FileService for later
        String absLoc = getProductInstallLocation();
        try
        {
            fileService = (FileService) getService("fileService");
        }
        catch (ServiceException se)
        {
            logEvent(this, "ERROR", se);
        }

        String startDir = "";

        // getProductInstallLocation returns "" on a service error but can pass on a null property
        // value, so null leaves startDir as "".
        if (absLoc != null)
        {
            // this is the default that will appear in the
            // field. don't worry, the user will be able to modify it.
            startDir = resolveString(absLoc);
        }

        Panel contentPanel = new Panel(new ColumnLayout());
        getContentPane().add(contentPanel, "Center");

        // add a bit of spacing
        contentPanel.add(Spacing.createVerticalSpacing(10));

        // create the component
        destinationField = new DirectoryInputComponent(startDir, getParentFrame( getContentPane()), fileService);

        // add the component to the panel
        contentPanel.add(destinationField, ColumnConstraints.createHorizontalFill());
    }

    /**
     * Any ServiceException is logged and becomes "", so callers see "" on failure and the raw
     * property value, possibly null or unresolved, otherwise.
     */
    private String getProductInstallLocation( )
    {
        try
        {
            ProductService ps = (ProductService) getService( "productService" );
            return (String) ps.getProductBeanProperty(productURL, null, "absoluteInstallLocation");
        }
        catch ( ServiceException se )
        {
            logEvent( this, "ERROR", se );
        }
        return "";
    }

    /**
     * Needs initialize to have run first, since destinationField is created there. The wizard UI
     * is kept so the panel can reach it later.
     */
    protected void createUI( WizardBeanEvent evt )
    {
        super.createUI( evt );
        ui = evt.getUserInterface();
        destinationField.createComponentUI();
    }

    /**
     * Each time the panel is entered, the field is reset to the product's resolved
     * absoluteInstallLocation. Any exception is logged, and the panel is still entered because
     * this always returns true.
     */
    public boolean entered(WizardBeanEvent evt)
    {
        try
        {
            super.entered(evt);

            // get the absolute install location so we can use it to set the default directory
            String absLoc = getProductInstallLocation();
            if (absLoc != null && destinationField != null)
                destinationField.setDirectoryName(resolveString(absLoc));

        }
        catch (Exception e)
        {
            logEvent(this, "ERROR", e);
        }

        return true;
    }

    /**
    *  Asks for the destination directory on the console.
    */
    public void consoleInteraction(WizardBeanEvent evt)
    {
        // The default offered on the console is the resolved absoluteInstallLocation property, and
        // the answer goes into the same field that the AWT form uses.
        destinationField.setDirectoryName(TTYDisplay.queryValue(
            resolveString("$L(com.installshield.product.i18n.ProductResources, DestinationPanel.consolePrompt) "),
            resolveString("$P(absoluteInstallLocation)"),
            resolveString("$L(com.installshield.product.i18n.ProductResources, DestinationPanel.consoleMessage, $P(displayName))")));
    }

    public boolean queryExit(WizardBeanEvent evt)
    {
        boolean returnValue = true;

        // With no field, exit is allowed and the product tree is not touched.
        if (destinationField != null)
        {
            returnValue = validateDestination(evt);

            // update the product tree if the destination checks out
            if (returnValue)
                updateProductTree(destinationField.getDirectoryName());
        }

        return returnValue;
    }

    public void actionPerformed(ActionEvent evt)
    {
    }

    /**
     * What the AWT and console forms show and type is the destination field's directory, so it is
     * what queryExit validates and updateProductTree stores.
     */
    public String getDestination()
    {
        return destinationField.getDirectoryName();
    }

    public void setDestination(String destination)
    {
        destinationField.setDirectoryName(destination);
    }

    public String getDestinationCaption()
    {
        return "$L(InstallResource, destinationDesc)";
    }

    public String getBrowseCaption()
    {
        return "$L(InstallResource, browse)";
    }

    /**
     * Checks run in this order and stop at the first failure, which shows a message and returns
     * false: forbidden characters, colon placement, blank input, the file service's name check,
     * then a real writability test.
     */
    private boolean validateDestination(WizardBeanEvent evt)
    {
        String installLocation = destinationField.getDirectoryName();

        // Compares the first six characters of os.name with "window", ignoring case, so "Windows
        // 10" gives true. A name shorter than six characters gives false.
        boolean platformWin = "window".regionMatches(true, 0, System.getProperty("os.name"), 0, 6);

        //Check for invalid characters in path
        String[] invalidChars = { ";", "+", "!", "@", "#", "$", "%", "^", "&", "(", ")", "=", "{", "}", "[", "]", "\'", ",", "*", "?", "\"", "<", ">", "|" };
        // The first forbidden character found ends the check. For example, "/opt/my app#2" fails
        // on "#", and the message depends on the platform.
        for (int i = 0; i < invalidChars.length; i++)
        {
            String x = invalidChars[i];
            if (installLocation.indexOf(x) > -1)
            { //invalid found	
                String title = "AT-View Plus 2.2 Installer";
                if (platformWin)
                {
                    showErrorMsg(title, rscBundleError.getString("invalidCharacters"));
                }
                else
                {
                    //Non-Windows: No drive letters
                    showErrorMsg(title, rscBundleError.getString("invalidCharactersUnix"));
                }
                return false;
            }
        }
        //Valid drive letter: Windows only; other platforms: No drive letters
        if (platformWin)
        {
            // On Windows, a colon is allowed only as a drive separator at index 1 followed by a
            // backslash. "C:\Apps" passes, "C:Apps" fails the first test, and "C:\a:b" fails the
            // search for a second colon from index 3.
            int fndColonInPath = installLocation.indexOf(":");
            if (fndColonInPath != -1)
            {
                if (!installLocation.startsWith(":\\", 1))
                { //not found, invalid
                    showErrorMsg("AT-View Plus 2.2 Installer", rscBundleError.getString("invalidDestination"));
                    return false;
                }
                else if (installLocation.startsWith(":"))
                { //found at index 0 (unix path)?
                    showErrorMsg("AT-View Plus 2.2 Installer", rscBundleError.getString("invalidDestination"));
                    return false;
                }
                else if (installLocation.indexOf(":", 3) != -1)
                { //found another ":"
                    showErrorMsg("AT-View Plus 2.2 Installer", rscBundleError.getString("invalidDestination"));
                    return false;
                }
            }
        }
        else
        {
            // On other platforms, any colon at all rejects the path.
            int fndColonInPath = installLocation.indexOf(":");
            if (fndColonInPath != -1)
            { //invalid, colon found
                showErrorMsg("AT-View Plus 2.2 Installer", rscBundleError.getString("invalidCharactersUnix"));
                return false;
            }
        }

        // check for white space
        if (StringUtils.isWhitespace(installLocation))
        {
            showLocalizedErrorMsg("com.installshield.product.i18n.ProductResources", "DestinationPanel.destinationDirectory", "DestinationPanel.specifyDirectory");
            return false;
        }

        // check to make sure the location is valid
        try
        {
            // validateFileName reports a bad name by throwing ServiceException, and the exception
            // message is shown to the user as the error text.
            FileService fs = (FileService) getService("fileService");
            fs.validateFileName(installLocation);
        }
        catch (ServiceException se)
        {
            showErrorMsg(
                LocalizedStringResolver.resolve("com.installshield.product.i18n.ProductResources", "DestinationPanel.destinationDirectory"),
                se.getMessage());
            return false;
        }

        // check for writableness
        if (!isDirectoryWritable(installLocation))
        {
            String[] errorText = new String[1];
            errorText[0] = installLocation;
            showLocalizedErrorMsg(
                "com.installshield.product.i18n.ProductResources",
                "DestinationPanel.destinationDirectory",
                "notWritable",
                errorText);
            return false;
        }

        return true;
    }

    /**
     * Shows the message through the wizard services with message type 4. Any failure while
     * displaying it is thrown on as an Error instead of being returned.
     */
    private void showErrorMsg(String title, String msg)
    {
        try
        {
            getWizard().getServices().displayUserMessage(title, msg, 4);
        }
        catch (Exception e)
        {
            throw new Error();
        }

    }

    private void showLocalizedErrorMsg(String bundle, String titleTag, String msgTag)
    {
        try
        {
            String title = LocalizedStringResolver.resolve(bundle, titleTag);
            String msg = LocalizedStringResolver.resolve(bundle, msgTag);

            getWizard().getServices().displayUserMessage(title, msg, 4);
        }
        catch (Exception e)
        {
            throw new Error();
        }

    }

    /**
     * Same as the three-argument form, but vals fills the placeholders in the message.
     * validateDestination uses it to put the rejected path into the "notWritable" text.
     */
    private void showLocalizedErrorMsg(String bundle, String titleTag, String msgTag, String[] vals)
    {
        try
        {
            String title = LocalizedStringResolver.resolve(bundle, titleTag);
            String msg = LocalizedStringResolver.resolve(bundle, msgTag, vals);

            getWizard().getServices().displayUserMessage(title, msg, 4);

        }
        catch (Exception e)
        {
            throw new Error();
        }

    }

    /**
     * Resolves any property expressions in the chosen path before storing it as installLocation. A
     * service error is only logged, so queryExit still allows the exit.
     */
    private void updateProductTree(String installLocation)
    {
        try
        {
            ProductService ps = (ProductService) getService("productService");
            ps.setProductBeanProperty(productURL, null, "installLocation", resolveString(installLocation));
        }
        catch (ServiceException se)
        {
            logEvent(this, "ERROR", se);
        }
    }

    /**
     * Walks up the AWT containers starting from c's parent, so c itself is never returned even if
     * it is a Frame. Returns null when there is no Frame above c.
     */
    public Frame getParentFrame( Component c )
    {
        if ( c == null )
            return null;
        else
        {
            Container parent = c.getParent();
            if ( parent == null )
                return null;
            else if ( parent instanceof Frame )
                return (Frame)parent;
            else
                return getParentFrame( parent );
        }
    }

    /**
     * Reads absoluteInstallLocation again, not the field. Nothing happens when the resolved path
     * is blank, already exists, or the CREATE_DIR reply is missing or not "yes".
     */
    public void execute(WizardBeanEvent evt)
    {
        try
        {
            String absLoc = "";
            ProductService ps = (ProductService) getService("productService");
            absLoc = (String) ps.getProductBeanProperty(productURL, null, "absoluteInstallLocation");

            fileService = (FileService) getService("fileService");

            String installLocation = "";
            if (absLoc != null)
                installLocation = resolveString(absLoc);
            // trim().length() > 0 already rules out "", so the equals check adds nothing.
            if (installLocation.trim().length() > 0 && !installLocation.equals(""))
            {
                boolean exist = fileService.fileExists(installLocation);

                if (!exist	//destination directory doesn't already exist
                && getWizard().getServices().getValue(CREATE_DIR) != null //response for "Create Directory" message box
                &&	//installer window response is "Yes", then, create 
                (((String) getWizard().getServices().getValue(CREATE_DIR)).equals(YES_RESPONSE)))
                {
                    fileService.createDirectory(installLocation);
                }
            }
        }
        catch (ServiceException se)
        {
            logEvent(this, "ERROR", se);
        }

    }

    /**
     * Declares both services that this panel looks up with getService, so the wizard builder
     * includes them.
     */
    public void build(WizardBuilderSupport support)
    {
        support.putRequiredService("productService");
        support.putRequiredService("fileService");
    }

    /**
     * An existing path only needs the file service's writability check. A missing path is tested
     * by really creating it and then removing it. Any exception is logged as a warning and counts
     * as not writable.
     */
    private boolean isDirectoryWritable(String dir)
    {
        try
        {
            if (fileService.fileExists(dir))
            {
                if (!fileService.isDirectoryWritable(dir))
                {
                    throw new IOException("Directory exists and its read-only");
                }
            }
            else
            {
                // Collects the missing directories from the deepest one upward, stopping at the
                // first ancestor that exists or when getParent returns null. For "C:\a\b\c" where
                // only "C:\a" exists, the stack holds "C:\a\b\c" and then "C:\a\b".
                Stack dirStack = new Stack();
                String last = dir;
                while (last != null)
                {
                    if (fileService.fileExists(last))
                        break;
                    dirStack.push(last);
                    last = fileService.getParent(last);
                }

                Vector tmpDirs = new Vector();
                // Popping creates the shallowest directory first, so each parent exists before its
                // child. In the example, "C:\a\b" is created before "C:\a\b\c".
                while (!dirStack.isEmpty())
                {
                    String toCreate = (String) dirStack.pop();
                    fileService.createDirectory(toCreate);
                    tmpDirs.addElement(toCreate);
                }
                // Deletes in reverse order of creation, deepest first, so each directory is empty
                // when it is removed and only the directories made here are deleted.
                for (int i = tmpDirs.size() - 1; i >= 0; i--)
                {
                    String toDelete = (String) tmpDirs.elementAt(i);
                    fileService.deleteDirectory(toDelete);
                }

            }
        }
        catch (Exception e)
        {
            logEvent(this, "WARNING", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Builds one options-file entry for installLocation. Type 1 writes the template placeholder
     * value; any other type writes the current product location in quotes, such as -P
     * installLocation="/opt/app".
     */
    public OptionsTemplateEntry[] getOptionsTemplateEntries(int optionsType)
    {
        String displayNameStr = resolveString("$P(displayName)");
        String ote1Title = LocalizedStringResolver.resolve("com.installshield.product.i18n.ProductResources", "DestinationPanel.ote1Title", new String[] { displayNameStr });
        String ote1Doc = LocalizedStringResolver.resolve("com.installshield.product.i18n.ProductResources", "DestinationPanel.ote1Doc");
        String prefixStr = "-P installLocation=";
        String ote1Data;
        if (optionsType == 1)
            ote1Data = prefixStr + getOptionsFileTemplateValueStr();
        else
            ote1Data = prefixStr + "\"" + getProductInstallLocation() + "\"";
        OptionsTemplateEntry[] ote = new OptionsTemplateEntry[] { new OptionsTemplateEntry(ote1Title, ote1Doc, ote1Data) };
        // now that it's built, return it!
        return ote;
    }
}
