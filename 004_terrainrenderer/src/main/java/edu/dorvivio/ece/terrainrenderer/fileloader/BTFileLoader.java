package edu.dorvivio.ece.terrainrenderer.fileloader;

import edu.dorvivio.ece.terrainrenderer.ModelData;
import edu.dorvivio.ece.terrainrenderer.Vector;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Reads a Binary Terrain (BT) file, versions 1.1 to 1.3, into a grid of vertices: x is the column,
 * y the elevation and z the row. Each four neighbours make a quad, and each vertex gets a normal.
 */
public class BTFileLoader implements TerrainFileLoader {

	/**
	 * The samples follow a 256-byte header, all little-endian.
	 */
	private static final int HEADER_SIZE = 256;

	/**
	 * Shows folders and .bt files.
	 */
	public static FileFilter getFileFilter() {
		return new FileNameExtensionFilter("Binary Terrain files (*.bt)", "bt");
	}

	public ModelData readFile(String file) {
		try {
			ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(Paths.get(file)))
					.order(ByteOrder.LITTLE_ENDIAN);
			String version = new String(bytes.array(), 0, Math.min(10, bytes.limit()),
					StandardCharsets.US_ASCII);
			if (!version.matches("binterr1\\.[123]")) {
				System.err.println("'" + file + "' is not a BT file.");
				return new ModelData();
			}
			int columns = bytes.getInt(10);
			int rows = bytes.getInt(14);
			int bytesPerSample = bytes.getShort(18);
			boolean floatingPoint = bytes.getShort(20) == 1;
			// Only version 1.3 has a vertical scale, in metres a unit; 0 means 1.
			float verticalScale = version.endsWith("3") ? bytes.getFloat(62) : 0;
			if (verticalScale == 0) {
				verticalScale = 1;
			}

			// Column by column from west to east, each column's rows from south to north.
			float[][] elevations = new float[columns][rows];
			bytes.position(HEADER_SIZE);
			for (int column = 0; column < columns; column++) {
				for (int row = 0; row < rows; row++) {
					float sample;
					if (floatingPoint) {
						sample = bytes.getFloat();
					} else if (bytesPerSample == 2) {
						sample = bytes.getShort();
					} else {
						sample = bytes.getInt();
					}
					elevations[column][row] = sample * verticalScale;
				}
			}
			return toModel(elevations, columns, rows);
		} catch (IOException | BufferUnderflowException | IndexOutOfBoundsException e) {
			System.err.println("Could not read BT file '" + file + "': " + e);
			return new ModelData();
		}
	}

	private ModelData toModel(float[][] elevations, int columns, int rows) {
		float[] vertices = new float[columns * rows * 4];
		float[] normals = new float[columns * rows * 3];
		int[] indices = new int[Math.max(columns - 1, 0) * Math.max(rows - 1, 0) * 4];
		int index = 0;
		for (int column = 0; column < columns; column++) {
			for (int row = 0; row < rows; row++) {
				int vertex = column * rows + row;
				vertices[vertex * 4] = column;
				vertices[vertex * 4 + 1] = elevations[column][row];
				vertices[vertex * 4 + 2] = row;
				vertices[vertex * 4 + 3] = 1;

				// The slope across the neighbours on each side, or to the one neighbour at an edge.
				int west = Math.max(column - 1, 0);
				int east = Math.min(column + 1, columns - 1);
				int south = Math.max(row - 1, 0);
				int north = Math.min(row + 1, rows - 1);
				float[] normal = Vector.normalize(new float[] {
						(elevations[west][row] - elevations[east][row]) / Math.max(east - west, 1), 1,
						(elevations[column][south] - elevations[column][north]) / Math.max(north - south, 1) });
				System.arraycopy(normal, 0, normals, vertex * 3, 3);

				// One quad to the north-east of each vertex, counter-clockwise as seen from above.
				if (column < columns - 1 && row < rows - 1) {
					indices[index++] = vertex;
					indices[index++] = vertex + 1;
					indices[index++] = vertex + rows + 1;
					indices[index++] = vertex + rows;
				}
			}
		}
		return new ModelData(vertices, normals, indices);
	}
}
