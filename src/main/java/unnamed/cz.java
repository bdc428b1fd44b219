package unnamed;

import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.ParcelUtils;

import java.io.InputStream;
import java.io.OutputStream;
import androidx.versionedparcelable.VersionedParcelable;

/**
 * Класс-помощник для работы с сериализацией c помощью {@link ParcelImpl}.
 * <p>
 * и записью сериализованных объектов в потоки.
 * <p>
 * Содержит методы для сериализации в {@link Parcelable}
 * и обратной десериализации в {@link dd}.
 * <p>
 * и записи в {@link OutputStream} с десериализацией из {@link InputStream}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class cz {

    /**
     * Приватный конструктор данного класса, для того,
     * чтобы запретить явное создание экземпляров этого класса.
     */
    private cz() {
    }

    /**
     * Сериализует {@link dd} в {@link Parcelable}.
     *
     * @param value Объект для сериализации.
     * @return Сериализованный объект.
     */
    public static Parcelable a(VersionedParcelable value) {
        // Wraps the value in a ParcelImpl.
        return new ParcelImpl(value);
    }

    /**
     * Десериализует {@link dd} из {@link Parcelable}.
     *
     * @param parcelable Сериализованный объект.
     * @param <T> Десериализуемый тип.
     * @return Десериализованный объект.
     */
    public static <T extends VersionedParcelable> T
        a(Parcelable parcelable) {
            // Only a ParcelImpl is accepted. Any other Parcelable, or null, since instanceof is
            // false for null, throws IllegalArgumentException.
            if (!(parcelable instanceof ParcelImpl)) {
                throw new IllegalArgumentException("Invalid parcel");
            }
            return ((ParcelImpl) parcelable).getVersionedParcel();
    }

    /**
     * Записывает объект в {@link OutputStream}
     *
     * @param value  записываемое значение.
     * @param stream поток для записи сериализованных данных.
     */
    public static void a(VersionedParcelable value, OutputStream
            stream) {
        // The writer gets no input stream, only the output; the stream parcel it needs is
        // package-private in the library, whose ParcelUtils writes and closes it.
        ParcelUtils.toOutputStream(value, stream);
    }

    /**
     * Десериализует данные из предоставленного потока.
     *
     * @param stream поток со входными данными, которые необходимо прочитать.
     * @return Считанный объект.
     */
    public static <T extends VersionedParcelable> T
    a(InputStream stream) {
        // The reader gets no output stream, and reads one object from the stream.
        return ParcelUtils.fromInputStream(stream);
    }
}
