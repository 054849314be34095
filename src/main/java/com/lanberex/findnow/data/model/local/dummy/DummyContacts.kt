/*
 * Holds a fixed set of sample contacts as JSON text and turns it into typed objects on demand. The
 * text is a JSON array of one hundred objects. Each object has a numeric id, a first and last
 * name, and a hasAccount flag. getContacts hands that text to a Gson instance along with a
 * captured generic list type, and returns the resulting List<UserForContacts>. All state lives in
 * the companion object, so callers need no instance and no setup call before reading contacts.
 * Nothing is cached: every call parses the whole string again and produces a freshly built list.
 */
package com.lanberex.findnow.data.model.local.dummy

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.model.local.UserForContacts

/**
 * Has no constructor parameters, fields or instance methods of its own. Everything useful lives in
 * the companion and is reached as DummyContacts.contactsJson and DummyContacts.getContacts().
 */
class DummyContacts {
    /**
     * Companion members act as class-level state shared by every caller in the process. Because
     * contactsJson is a var, any reassignment made inside the class would change what every later
     * getContacts call returns.
     */
    companion object {
        /**
         * An array of records with ids 1 through 100, in ascending order, each id appearing once,
         * and every record carrying all four keys. The line breaks and two-space indents are JSON
         * whitespace and do not affect parsing. Names are plain JSON strings, so a space or an
         * apostrophe inside one needs no escaping. A double quote inside a name would need
         * escaping for both Kotlin and JSON. The name keys use snake_case while hasAccount uses
         * camelCase, so whether each value reaches UserForContacts depends on that class's field
         * names or serialization annotations.
         */
        var contactsJson = "[{\n" +
                "  \"id\": 1,\n" +
                "  \"first_name\": \"Garrik\",\n" +
                "  \"last_name\": \"Inger\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 2,\n" +
                "  \"first_name\": \"Kylynn\",\n" +
                "  \"last_name\": \"Giovannardi\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 3,\n" +
                "  \"first_name\": \"Del\",\n" +
                "  \"last_name\": \"Grimwade\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 4,\n" +
                "  \"first_name\": \"Daniel\",\n" +
                "  \"last_name\": \"Dytham\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 5,\n" +
                "  \"first_name\": \"Nestor\",\n" +
                "  \"last_name\": \"Grason\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 6,\n" +
                "  \"first_name\": \"Siana\",\n" +
                "  \"last_name\": \"Nordass\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 7,\n" +
                "  \"first_name\": \"Eugene\",\n" +
                "  \"last_name\": \"Matfin\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 8,\n" +
                "  \"first_name\": \"Saundra\",\n" +
                "  \"last_name\": \"Longcaster\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 9,\n" +
                "  \"first_name\": \"Lana\",\n" +
                "  \"last_name\": \"Physic\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 10,\n" +
                "  \"first_name\": \"Arv\",\n" +
                "  \"last_name\": \"Bradbury\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 11,\n" +
                "  \"first_name\": \"Petr\",\n" +
                "  \"last_name\": \"Gillet\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 12,\n" +
                "  \"first_name\": \"Dion\",\n" +
                "  \"last_name\": \"Lanphere\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 13,\n" +
                "  \"first_name\": \"Janene\",\n" +
                "  \"last_name\": \"Dibdall\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 14,\n" +
                "  \"first_name\": \"Maribelle\",\n" +
                "  \"last_name\": \"Vanyukhin\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 15,\n" +
                "  \"first_name\": \"Libbie\",\n" +
                "  \"last_name\": \"Dziwisz\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 16,\n" +
                "  \"first_name\": \"Emili\",\n" +
                "  \"last_name\": \"Greenaway\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 17,\n" +
                "  \"first_name\": \"Titus\",\n" +
                "  \"last_name\": \"Spurrier\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 18,\n" +
                "  \"first_name\": \"Georgetta\",\n" +
                "  \"last_name\": \"Goney\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 19,\n" +
                "  \"first_name\": \"Chloe\",\n" +
                "  \"last_name\": \"Took\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 20,\n" +
                "  \"first_name\": \"Matt\",\n" +
                "  \"last_name\": \"Fullylove\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 21,\n" +
                "  \"first_name\": \"Codi\",\n" +
                "  \"last_name\": \"Early\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 22,\n" +
                "  \"first_name\": \"Bronnie\",\n" +
                "  \"last_name\": \"McClymond\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 23,\n" +
                "  \"first_name\": \"Violetta\",\n" +
                "  \"last_name\": \"Kinge\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 24,\n" +
                "  \"first_name\": \"Mellicent\",\n" +
                "  \"last_name\": \"Follows\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 25,\n" +
                "  \"first_name\": \"Daile\",\n" +
                "  \"last_name\": \"Ludye\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 26,\n" +
                "  \"first_name\": \"Clementius\",\n" +
                "  \"last_name\": \"Felipe\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 27,\n" +
                "  \"first_name\": \"Ede\",\n" +
                "  \"last_name\": \"Blanden\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 28,\n" +
                "  \"first_name\": \"Quinlan\",\n" +
                "  \"last_name\": \"Doeg\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 29,\n" +
                "  \"first_name\": \"Consolata\",\n" +
                "  \"last_name\": \"Olivazzi\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 30,\n" +
                "  \"first_name\": \"Rodd\",\n" +
                "  \"last_name\": \"MacGowing\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 31,\n" +
                "  \"first_name\": \"Corinne\",\n" +
                "  \"last_name\": \"Hyndley\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 32,\n" +
                "  \"first_name\": \"Constance\",\n" +
                "  \"last_name\": \"Caldicot\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 33,\n" +
                "  \"first_name\": \"Adel\",\n" +
                "  \"last_name\": \"Parrington\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 34,\n" +
                "  \"first_name\": \"Sancho\",\n" +
                "  \"last_name\": \"Pavkovic\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 35,\n" +
                "  \"first_name\": \"Ebba\",\n" +
                "  \"last_name\": \"Torrans\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 36,\n" +
                "  \"first_name\": \"Joanie\",\n" +
                "  \"last_name\": \"Waumsley\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 37,\n" +
                "  \"first_name\": \"Florenza\",\n" +
                "  \"last_name\": \"Zeale\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 38,\n" +
                "  \"first_name\": \"Sherlocke\",\n" +
                "  \"last_name\": \"Flanagan\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 39,\n" +
                "  \"first_name\": \"Rafe\",\n" +
                "  \"last_name\": \"Simka\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 40,\n" +
                "  \"first_name\": \"Rebeca\",\n" +
                "  \"last_name\": \"Cockton\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 41,\n" +
                "  \"first_name\": \"Jaye\",\n" +
                "  \"last_name\": \"Jakobssen\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 42,\n" +
                "  \"first_name\": \"Orton\",\n" +
                "  \"last_name\": \"Simacek\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 43,\n" +
                "  \"first_name\": \"Jonie\",\n" +
                "  \"last_name\": \"Jouanot\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 44,\n" +
                "  \"first_name\": \"Micah\",\n" +
                "  \"last_name\": \"Calkin\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 45,\n" +
                "  \"first_name\": \"Briny\",\n" +
                "  \"last_name\": \"Somes\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 46,\n" +
                "  \"first_name\": \"Christy\",\n" +
                "  \"last_name\": \"Kenwin\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 47,\n" +
                "  \"first_name\": \"Morgan\",\n" +
                "  \"last_name\": \"Reddyhoff\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 48,\n" +
                "  \"first_name\": \"Nissa\",\n" +
                "  \"last_name\": \"Marfield\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 49,\n" +
                "  \"first_name\": \"Locke\",\n" +
                "  \"last_name\": \"Flecknell\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 50,\n" +
                "  \"first_name\": \"Lincoln\",\n" +
                "  \"last_name\": \"Gwatkins\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 51,\n" +
                "  \"first_name\": \"Amberly\",\n" +
                "  \"last_name\": \"Offell\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 52,\n" +
                "  \"first_name\": \"Philipa\",\n" +
                "  \"last_name\": \"Aidler\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 53,\n" +
                "  \"first_name\": \"Rene\",\n" +
                "  \"last_name\": \"Alvares\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 54,\n" +
                "  \"first_name\": \"Early\",\n" +
                "  \"last_name\": \"McTurk\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 55,\n" +
                "  \"first_name\": \"Amitie\",\n" +
                "  \"last_name\": \"Amies\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 56,\n" +
                "  \"first_name\": \"Cesar\",\n" +
                "  \"last_name\": \"de Guise\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 57,\n" +
                "  \"first_name\": \"Idaline\",\n" +
                "  \"last_name\": \"Leatt\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 58,\n" +
                "  \"first_name\": \"Karna\",\n" +
                "  \"last_name\": \"Slixby\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 59,\n" +
                "  \"first_name\": \"Bethanne\",\n" +
                "  \"last_name\": \"Pavlishchev\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 60,\n" +
                "  \"first_name\": \"Meryl\",\n" +
                "  \"last_name\": \"Filipov\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 61,\n" +
                "  \"first_name\": \"Cammie\",\n" +
                "  \"last_name\": \"Wardall\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 62,\n" +
                "  \"first_name\": \"Brier\",\n" +
                "  \"last_name\": \"Hay\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 63,\n" +
                "  \"first_name\": \"Lainey\",\n" +
                "  \"last_name\": \"Lindenbluth\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 64,\n" +
                "  \"first_name\": \"Sharona\",\n" +
                "  \"last_name\": \"Curnnok\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 65,\n" +
                "  \"first_name\": \"Wells\",\n" +
                "  \"last_name\": \"Baitson\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 66,\n" +
                "  \"first_name\": \"Lev\",\n" +
                "  \"last_name\": \"Izac\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 67,\n" +
                "  \"first_name\": \"Tony\",\n" +
                "  \"last_name\": \"Studholme\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 68,\n" +
                "  \"first_name\": \"Bondon\",\n" +
                "  \"last_name\": \"Merali\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 69,\n" +
                "  \"first_name\": \"Danice\",\n" +
                "  \"last_name\": \"Emson\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 70,\n" +
                "  \"first_name\": \"Ronalda\",\n" +
                "  \"last_name\": \"Biever\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 71,\n" +
                "  \"first_name\": \"Arel\",\n" +
                "  \"last_name\": \"Reary\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 72,\n" +
                "  \"first_name\": \"Devonne\",\n" +
                "  \"last_name\": \"Beere\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 73,\n" +
                "  \"first_name\": \"Bibby\",\n" +
                "  \"last_name\": \"Gauden\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 74,\n" +
                "  \"first_name\": \"Alysia\",\n" +
                "  \"last_name\": \"Castell\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 75,\n" +
                "  \"first_name\": \"Christos\",\n" +
                "  \"last_name\": \"Guyonnet\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 76,\n" +
                "  \"first_name\": \"Caron\",\n" +
                "  \"last_name\": \"Petigrew\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 77,\n" +
                "  \"first_name\": \"Lainey\",\n" +
                "  \"last_name\": \"Jorn\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 78,\n" +
                "  \"first_name\": \"Gale\",\n" +
                "  \"last_name\": \"Revell\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 79,\n" +
                "  \"first_name\": \"Trixie\",\n" +
                "  \"last_name\": \"Crecy\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 80,\n" +
                "  \"first_name\": \"Karlyn\",\n" +
                "  \"last_name\": \"Fitzjohn\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 81,\n" +
                "  \"first_name\": \"Betsey\",\n" +
                "  \"last_name\": \"Pinkard\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 82,\n" +
                "  \"first_name\": \"Halsy\",\n" +
                "  \"last_name\": \"Feveryear\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 83,\n" +
                "  \"first_name\": \"Faustina\",\n" +
                "  \"last_name\": \"Tittletross\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 84,\n" +
                "  \"first_name\": \"Jessie\",\n" +
                "  \"last_name\": \"Dundredge\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 85,\n" +
                "  \"first_name\": \"Barclay\",\n" +
                "  \"last_name\": \"Verity\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 86,\n" +
                "  \"first_name\": \"Kristine\",\n" +
                "  \"last_name\": \"Kipping\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 87,\n" +
                "  \"first_name\": \"Shell\",\n" +
                "  \"last_name\": \"Breward\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 88,\n" +
                "  \"first_name\": \"Ddene\",\n" +
                "  \"last_name\": \"Nemchinov\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 89,\n" +
                "  \"first_name\": \"Kristoforo\",\n" +
                "  \"last_name\": \"Rupprecht\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 90,\n" +
                "  \"first_name\": \"Nappy\",\n" +
                "  \"last_name\": \"Rieflin\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 91,\n" +
                "  \"first_name\": \"Porty\",\n" +
                "  \"last_name\": \"Burchard\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 92,\n" +
                "  \"first_name\": \"Tucky\",\n" +
                "  \"last_name\": \"Coffey\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 93,\n" +
                "  \"first_name\": \"Rosalyn\",\n" +
                "  \"last_name\": \"O'Deegan\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 94,\n" +
                "  \"first_name\": \"Denna\",\n" +
                "  \"last_name\": \"Lepper\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 95,\n" +
                "  \"first_name\": \"Patience\",\n" +
                "  \"last_name\": \"Taplin\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 96,\n" +
                "  \"first_name\": \"Ianthe\",\n" +
                "  \"last_name\": \"Shipton\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 97,\n" +
                "  \"first_name\": \"Dynah\",\n" +
                "  \"last_name\": \"Bamling\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 98,\n" +
                "  \"first_name\": \"Shelby\",\n" +
                "  \"last_name\": \"Rawlinson\",\n" +
                "  \"hasAccount\": true\n" +
                "}, {\n" +
                "  \"id\": 99,\n" +
                "  \"first_name\": \"Gaelan\",\n" +
                "  \"last_name\": \"Duggary\",\n" +
                "  \"hasAccount\": false\n" +
                "}, {\n" +
                "  \"id\": 100,\n" +
                "  \"first_name\": \"Lexis\",\n" +
                "  \"last_name\": \"Foyle\",\n" +
                "  \"hasAccount\": false\n" +
                "}]"
            /**
             * Readable from anywhere, but assignable only from inside DummyContacts and its
             * companion. Nothing in this class assigns it after initialization, so getContacts
             * parses the literal above.
             */
            private set

        /**
         * Parses contactsJson into UserForContacts objects, one per array element and in array
         * order. With the current text the result has 100 elements, with index 0 holding id 1 and
         * index 99 holding id 100. Elements are built by Gson through reflection, not by any
         * function here. Text that is not well-formed JSON makes fromJson throw a
         * JsonSyntaxException instead of returning a partial list.
         */
        fun getContacts(): List<UserForContacts> {
            // A new Gson with default settings is created on each call. It has no field naming
            // policy, so each JSON key is matched exactly as written against a field name or a
            // @SerializedName value. Keys with no matching field are skipped silently rather than
            // reported.
            val gson = Gson()
            // Generic arguments are erased at runtime, so a plain List class would carry no
            // element type. This anonymous TypeToken subclass keeps List<UserForContacts> in its
            // superclass signature, and .type reads it back for Gson. The empty braces are what
            // create that subclass. Without this type, Gson would fill the list with its own map
            // objects instead of UserForContacts, and the mismatch would surface only when an
            // element is used.
            val listType = object : TypeToken<List<UserForContacts>>() {

            }.type
            // The explicit type argument only fixes the static return type; Gson relies on
            // listType to decide what to construct. For example, the first array element becomes a
            // UserForContacts whose id comes from 1 and whose hasAccount comes from false,
            // provided the class has fields matching those keys.
            return gson.fromJson<List<UserForContacts>>(contactsJson, listType)
        }
    }
}
