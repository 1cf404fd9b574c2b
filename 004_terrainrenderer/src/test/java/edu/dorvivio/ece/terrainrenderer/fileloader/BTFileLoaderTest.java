/*
 * Writes small Binary Terrain files into a temporary folder and reads them back through
 * BTFileLoader. The tests check the elevations, the order of the vertex grid, the quad indices and
 * the normals. They also check what the loader returns for a file that is not BT, and which files
 * the chooser's filter shows. Every grid read here is 2 columns by 3 rows, so each call passes six
 * samples, column by column.
 */
package edu.dorvivio.ece.terrainrenderer.fileloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.dorvivio.ece.terrainrenderer.ModelData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.filechooser.FileFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BTFileLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a BT file: 16-bit integer samples, or 32-bit floats, column by column.
	 */
	public static File write(File file, String version, int columns, int rows, boolean floats,
			float verticalScale, float... samples) throws IOException {
		// A 256-byte header followed by 2 or 4 bytes a sample, little-endian as the loader
		// expects.
		ByteBuffer bytes = ByteBuffer.allocate(256 + samples.length * (floats ? 4 : 2))
				.order(ByteOrder.LITTLE_ENDIAN);
		bytes.put(version.getBytes(StandardCharsets.US_ASCII));
		// Absolute puts at the offsets the loader reads: columns at 10, rows at 14, bytes a sample
		// at 18, the float flag at 20 and the vertical scale at 62. They leave the position alone,
		// so the samples only start after the explicit move to 256.
		bytes.putInt(10, columns).putInt(14, rows).putShort(18, (short) (floats ? 4 : 2))
				.putShort(20, (short) (floats ? 1 : 0)).putFloat(62, verticalScale);
		bytes.position(256);
		for (float sample : samples) {
			if (floats)
				bytes.putFloat(sample);
			else
				bytes.putShort((short) sample);
		}
		Files.write(file.toPath(), bytes.array());
		return file;
	}

	private ModelData read(String version, boolean floats, float verticalScale, float... samples)
			throws IOException {
		File file = write(folder.newFile(), version, 2, 3, floats, verticalScale, samples);
		return new BTFileLoader().readFile(file.getPath());
	}

	private static float[] elevations(ModelData data) {
		// array gives the buffer's backing array: four floats a vertex, with the elevation second.
		float[] vertices = data.getVertexBuffer().array();
		float[] elevations = new float[vertices.length / 4];
		for (int i = 0; i < elevations.length; i++)
			elevations[i] = vertices[i * 4 + 1];
		return elevations;
	}

	@Test
	public void samplesAreIntegersOrFloatsScaledIn13Only() throws IOException {
		// Version 1.1 ignores the scale of 2, so the samples come back as written.
		assertArrayEquals(new float[] { -5, 0, 7, 300, 2, 1 },
				elevations(read("binterr1.1", false, 2, -5, 0, 7, 300, 2, 1)), 0);
		assertArrayEquals(new float[] { 1.5f, -2.25f, 0, 4, 5, 6 },
				elevations(read("binterr1.2", true, 2, 1.5f, -2.25f, 0, 4, 5, 6)), 0);
		// Version 1.3 scales by 0.5: 10 becomes 5 and -4 becomes -2.
		assertArrayEquals(new float[] { 5, 10, 0, -2, 1, 0.5f },
				elevations(read("binterr1.3", false, 0.5f, 10, 20, 0, -4, 2, 1)), 0);
		// A scale of 0 means 1.
		assertArrayEquals(new float[] { 10, 20, 0, -4, 2, 1 },
				elevations(read("binterr1.3", false, 0, 10, 20, 0, -4, 2, 1)), 0);
	}

	@Test
	public void columnsRunWestToEastWithQuadsAndNormals() throws IOException {
		// Column 0 is all 0 and column 1 all 2.
		ModelData data = read("binterr1.2", true, 0, 0, 0, 0, 2, 2, 2);
		float[] vertices = data.getVertexBuffer().array();
		// Vertex 4 is column 1, row 1.
		assertArrayEquals(new float[] { 1, 2, 1, 1 }, Arrays.copyOfRange(vertices, 16, 20), 0);
		// Vertex 0 starts the quad 0, 1, 0 + 3 + 1 = 4, 0 + 3 = 3, and vertex 1 the quad 1, 2, 5,
		// 4. The last row and the last column start no quad.
		assertArrayEquals(new int[] { 0, 1, 4, 3, 1, 2, 5, 4 }, data.getIndices());
		assertArrayEquals(data.getIndices(), data.getIndexBuffer().array());
		// The ground rises by 2 from west to east, so every normal leans west.
		float s = (float) Math.sqrt(5);
		for (int vertex = 0; vertex < 6; vertex++)
			assertArrayEquals(new float[] { -2 / s, 1 / s, 0 },
					Arrays.copyOfRange(data.getNormalBuffer().array(), vertex * 3, vertex * 3 + 3), 1e-6f);
		// Room for four buffer ids, whatever the size of the terrain.
		assertEquals(4, data.getIdBuffer().capacity());
	}

	@Test
	public void fileThatIsNotBTGivesAMessageAndAnEmptyModel() throws IOException {
		File file = folder.newFile("notes.bt");
		// The first ten bytes are not a BT version string, so the loader prints a message and
		// returns an empty model despite the .bt name.
		Files.write(file.toPath(), "not terrain".getBytes(StandardCharsets.US_ASCII));
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Swapped back in finally, so a failure cannot leave System.err pointing at the buffer.
		System.setErr(new PrintStream(buffer));
		ModelData data;
		try {
			data = new BTFileLoader().readFile(file.getPath());
		} finally {
			System.setErr(err);
		}
		assertTrue(buffer.toString().contains("is not a BT file"));
		assertEquals(0, data.getVertexBuffer().array().length);
		assertEquals(0, data.getIndices().length);
	}

	@Test
	public void chooserShowsFoldersAndBTFiles() throws IOException {
		FileFilter filter = BTFileLoader.getFileFilter();
		// FileNameExtensionFilter accepts every directory, so folders stay browsable.
		assertTrue(filter.accept(folder.newFolder()));
		assertTrue(filter.accept(folder.newFile("a.bt")));
		assertFalse(filter.accept(folder.newFile("a.txt")));
	}
}
