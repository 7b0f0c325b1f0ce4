// Stand-in for the B4A RandomAccessFile library: objects written to and read from positions of a
// file (Java serialization, optionally deflated, behind a flag byte and a length).
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Unlike the B4A library, which keeps a CurrentPosition that each read and write moves on, this
 * stub keeps no position of its own and works only at the positions passed in.
 */
public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
	}

	/**
	 * The bytes written here are Java serialization, not the B4A library's own object format, so a
	 * file written by this stub and one written by the library cannot be read by each other, and
	 * every value written must implement java.io.Serializable.
	 */
	public void WriteObject(Object value, boolean compress, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream out = compress ? new DeflaterOutputStream(bytes) : bytes;
		ObjectOutputStream objects = new ObjectOutputStream(out);
		objects.writeObject(value);
		objects.close();
		file.seek(position);
		file.writeBoolean(compress);
		file.writeInt(bytes.size());
		file.write(bytes.toByteArray());
	}

	public Object ReadObject(long position) throws IOException, ClassNotFoundException {
		file.seek(position);
		boolean compressed = file.readBoolean();
		byte[] data = new byte[file.readInt()];
		file.readFully(data);
		InputStream in = new ByteArrayInputStream(data);
		ObjectInputStream objects = new ObjectInputStream(compressed ? new InflaterInputStream(in) : in);
		try {
			return objects.readObject();
		} finally {
			objects.close();
		}
	}

	public void Close() throws IOException {
		file.close();
	}
}
