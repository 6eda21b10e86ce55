/*
 * Fills in two script templates under the folder named by the WhatsUp_MAIN_PATH system property
 * during install. Each helper reads a backup template whole, replaces its placeholder token with a
 * path, and writes the result beside it under the name without the back suffix. The device menu
 * item script gets the ATV_LOCATION property in place of EMSPATH, and the upgrade SQL script gets
 * the WhatsUp path itself in place of WHATSUPPATH. Uninstall does nothing, so generated files stay
 * behind.
 */
package com.ixvedor.product;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WinProdActionWhatsUpMenuItem extends ProductAction
{

	//
	// Install the action
	//
	public void install(ProductActionSupport actnSup) throws ProductException
	{	

		// Both helpers catch their own IOException, so this catch only logs other exceptions, and
		// one thrown in the first helper skips the second.
		try
		{
		
			ReplaceDeviceMenuItemTextString();
			ReplaceInstallSqlTextString();
			
       } 
       catch (Exception except)
       {
		   	logEvent(this, "err", except);
       }
       
	}
	
	
	//
	// Uninstall the action
	//
	public void uninstall(ProductActionSupport actnSup) throws ProductException
	{
	}
	
    private void ReplaceDeviceMenuItemTextString() throws IOException
    {
        String whatsUpLocation = System.getProperty("WhatsUp_MAIN_PATH");
        FileInputStream finstream = null;
        FileOutputStream foutstream = null;
        File source_file = new File(whatsUpLocation + "\\DB Scripts\\" + "DeviceMenuItem_AT_Back.txt");
        File destination_file = new File(whatsUpLocation + "\\DB Scripts\\" + "DeviceMenuItem_AT.txt");
        String emslocation = System.getProperty("ATV_LOCATION");

        try
        {
            finstream = new FileInputStream(source_file);
            StringBuffer stringBuffer = new StringBuffer();
            // available() serves as the file length here, and each byte is widened to one char, so
            // the buffer holds one char per byte.
            for (int filesize = finstream.available(), i = 0; i < filesize; i ++)
                stringBuffer.append((char) finstream.read());
            // The bound is recomputed each pass from the shrinking buffer; with no token left
            // lastIndexOf gives -1, so a file without EMSPATH skips the body.
            for (int i = 0; i < stringBuffer.lastIndexOf("EMSPATH") + 1; i ++)
            {
            i = stringBuffer.indexOf("EMSPATH");
                    // Seven is the length of EMSPATH: for "a EMSPATH b", i is 2, chars 2 to 8 go,
                    // and the location is inserted at 2.
                    stringBuffer.delete(i, i + 7);
                    stringBuffer.insert(i, emslocation);
                }
                String contents = stringBuffer.toString();
                foutstream = new FileOutputStream(destination_file);
                // getBytes uses the platform default charset for the output.
                byte[] data = contents.getBytes();
                foutstream.write(data);
            }
            catch (IOException ioe)
            {
                // The error is printed and logged; install() goes on with the next step.
                System.out.println("Error reading/writing files!");
                logEvent(this, "ERROR", ioe);
            }
			finally
			{
				if (finstream != null)
					try
					{
						finstream.close();
					}
					catch (IOException e) {}
				// Each close has its own try, so a failing input close still lets the output
				// stream close.
				if (foutstream != null)
					try
					{
						foutstream.close();
					}
					catch (IOException e) {}
			}

	}

    private void ReplaceInstallSqlTextString() throws IOException
    {
        String whatsUpLocation = System.getProperty("WhatsUp_MAIN_PATH");
        FileInputStream finstream = null;
        FileOutputStream foutstream = null;
        // The _back template is only read, and the output goes to a separate file.
        File source_file = new File(whatsUpLocation + "\\DB Scripts" + "\\Upgrade Scripts\\" + "alliedview_install_back.sql");
        File destination_file = new File(whatsUpLocation + "\\DB Scripts" + "\\Upgrade Scripts\\" + "alliedview_install.sql");

        try
        {
            finstream = new FileInputStream(source_file);
            StringBuffer stringBuffer = new StringBuffer();
            for (int filesize = finstream.available(), i = 0; i < filesize; i ++)
                stringBuffer.append((char) finstream.read());
            for (int i = 0; i < stringBuffer.lastIndexOf("WHATSUPPATH") + 1; i ++)
            {
            i = stringBuffer.indexOf("WHATSUPPATH");
                    // Eleven is the length of WHATSUPPATH, so exactly the token is removed before
                    // the path goes in at the same index.
                    stringBuffer.delete(i, i + 11);
                    stringBuffer.insert(i, whatsUpLocation);
                }
                String contents = stringBuffer.toString();
                foutstream = new FileOutputStream(destination_file);
                byte[] data = contents.getBytes();
                foutstream.write(data);
            }
            catch (IOException ioe)
            {
                System.out.println("Error reading/writing files!");
                logEvent(this, "ERROR", ioe);
            }
			finally
			{
				if (finstream != null)
					try
					{
						finstream.close();
					}
					catch (IOException e) {}
				if (foutstream != null)
					try
					{
						foutstream.close();
					}
					catch (IOException e) {}
			}

	}

    
}
