// Stand-in for valvivik.amin.shahedi.files.AriaFile (a B4A file library): a file in a folder.
package valvivik.amin.shahedi.files;

import java.io.File;

public class AriaFile {
	private File file;

	public void initialize(String dir, String name) {
		file = new File(dir, name);
	}

	public String GetPath() {
		return file.getPath();
	}
}
