/*
 * Writes an ini file into the product's install location during install and deletes it during
 * uninstall, as an InstallShield product action. install resolves installer variables for a date,
 * an application id, a serial number and an authentication key. It turns them into text lines and
 * hands them to the file service. uninstall rebuilds the same path and deletes the file, and build
 * declares the file service that both of them look up.
 */
import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the serial number and authentication key into swimmer.ini on install
 * and deletes the file on uninstall.
 */

public class CreateSwimmerIni extends ProductAction {
    private final String SWIMMER_INI = "swimmer.ini";

    public void install(ProductActionSupport support) throws ProductException {
        
		String separator = java.lang.System.getProperty("file.separator");
        
		String fileName=  resolveString("$P(swimProduct.installLocation)") + separator + SWIMMER_INI;

    	// The variable expressions are built piecewise; with i = 0 the loop below appends "1" and
    	// ")" to give "$J(SVKey1)" and "$J(SVAuth1)".
    	String productName="$J(";
    	String authKey="$J(";
    	productName += "SVKey";
    	authKey += "SVAuth";

	   	String [] attributes = new String[1];
        String [] attributes2 = new String[1];
	   	for(int i=0; i<1; i++) {
   	   		String productName2 =productName +Integer.toString(i+1) ;
   	   		String authKey2 =authKey +Integer.toString(i+1) ;
	   		productName2 = productName2 +")";
        	authKey2  = authKey2 +")";
        
            attributes[i] = resolveString(productName2);
            attributes2[i]= resolveString(authKey2); 
		}
        List list = new ArrayList();
        list.add("#");
        list.add("#" + resolveString("$J(SVDate)"));
        list.add("AppId=" + resolveString("$J(SVAppId)"));
		for(int i=0; i<1; i++) {
			// Both resolved values must be non-empty, otherwise neither line is written and the
			// file holds only its three header lines.
			if(!attributes[i].equals("") && !attributes2[i].equals("")) {

				String productNamePreStr = "";
				String authKeyPreStr = "";
				// The loop runs only for i = 0, so only the unnumbered SerialNumber= and
				// AuthenticationKey= keys are produced.
				if(i==0) {
        			productNamePreStr += "SerialNumber=";
        			authKeyPreStr += "AuthenticationKey=";
				}else{
        			productNamePreStr += "SerialNumber" + Integer.toString(i) + "=";
        			authKeyPreStr += "AuthenticationKey" + Integer.toString(i) + "=";
				}
        		list.add( productNamePreStr + attributes[i] );
        		list.add( authKeyPreStr + attributes2[i] );
			}
		}
        String[] lines = new String[ list.size() ];
        for(int i=0; i<list.size(); i++){
        	lines[i]=(String)list.get(i);
		}
        // A file service failure is printed to standard output and not rethrown, so the install
        // goes on without the file.
        try {
            FileService fService = (FileService)getService("fileService");
            fService.createAsciiFile(fileName, lines);
        } catch (ServiceException erroressObject) {
        	System.out.println(erroressObject.toString());
        }
    }

    public void uninstall(ProductActionSupport support) throws ProductException {
        
		String separator = java.lang.System.getProperty("file.separator");
        
		FileService fService;
        try {
        	fService = (FileService)getService("fileService");
            // The path must be built exactly as in install, or the delete misses the written file.
            fService.deleteFile(resolveString("$P(swimProduct.installLocation)") + separator + SWIMMER_INI);
        } catch (ServiceException erroressObject) {
        	System.out.println(erroressObject.toString());
        }
    }

    public void build(ProductBuilderSupport support) {
        support.putRequiredService("fileService");
    }
}
