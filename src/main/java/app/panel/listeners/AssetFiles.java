/*
 * Holds up to seven file references, of which only the first three are checked for presence on
 * disk.
 */
package app.panel.listeners;

import java.io.File;

public class AssetFiles {

    public File firstFile;
    public File secondFile;

    public File thirdFile;

    public File fourthFile;

    public File fifthFile;

    public File sixthFile;

    public File seventhFile;

    /**
     * Returns true when any of the first three files is non-null and exists; null fields count as
     * absent, and the fourth through seventh files do not affect the result.
     */
    public boolean hasExistingFile() {

        if ((firstFile != null && firstFile.exists()) ||
                (secondFile != null && secondFile.exists()) ||
                        (thirdFile != null && thirdFile.exists()))
            return true;

        return false;
    }
}
