/*
 * Holds one list row: a display name, a second text field, and the drawable resource id for its
 * image.
 */
package com.belvatia.sao;

class DataPisa {
        String pisaName;
        String pisaAge;
        int photoId;

        DataPisa(String pisaName, String pisaAge, int photoId) {
            this.pisaName = pisaName;
            this.pisaAge = pisaAge;
            this.photoId = photoId;
        }
        public String getNama(){
            return pisaName;
        }
    }
