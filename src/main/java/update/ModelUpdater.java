package update;

import model.DataModel;

/**
 * Only a container for ModelSource; being final, it cannot be subclassed.
 */
public final class ModelUpdater {
    /**
     * Takes each new model.
     */
    public interface ModelSource {
        void setModel(DataModel model);
    }
}
